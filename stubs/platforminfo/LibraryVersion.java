// Stand-in for Firebase LibraryVersion: a library name and version.
package platforminfo;
public final class LibraryVersion {
    public final String libraryName;
    public final String version;
    public LibraryVersion(String libraryName, String version) { this.libraryName = libraryName; this.version = version; }
}
