// Stand-in for Firebase GlobalLibraryVersionRegistrar: the shared instance the app creates once.
package platforminfo;

public final class LibraryVersionRegistrar {
    public static volatile LibraryVersionRegistrar instance;
}
