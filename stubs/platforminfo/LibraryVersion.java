// Stand-in for Firebase LibraryVersion: only the type the app asks its component container for.
package platforminfo;
public final class LibraryVersion {
    private LibraryVersion() {}
}
