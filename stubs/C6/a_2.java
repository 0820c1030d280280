// Stand-in for Firebase's LibraryVersion (obfuscated name).
package C6;
public final class a_2 {
    public final String libraryName;
    public final String version;
    public a_2(String libraryName, String version) { this.libraryName = libraryName; this.version = version; }
}
