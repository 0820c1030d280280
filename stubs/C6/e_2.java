// Stand-in for Firebase's LibraryVersionComponent (obfuscated name): its version-from-Context extractor type.
package C6;
public final class e_2 {
    private e_2() {}

    public interface a_2 {
        String a(android.content.Context context);
    }
}
