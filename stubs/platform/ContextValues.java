// Stand-in for Firebase LibraryVersionComponent: a library version read from the Context.
package platform;
public final class ContextValues {
    private ContextValues() {}

    public interface ContextProvider {
        String extract(android.content.Context context);
    }
}
