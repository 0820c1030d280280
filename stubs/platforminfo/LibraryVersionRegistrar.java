// Stand-in for Firebase GlobalLibraryVersionRegistrar: library versions registered at run time.
package platforminfo;
import java.util.HashSet;
import java.util.Set;

public final class LibraryVersionRegistrar {
    public static volatile LibraryVersionRegistrar instance;
    private final Set<LibraryVersion> versions = new HashSet<>();

    public synchronized void register(LibraryVersion v) { versions.add(v); }

    public synchronized Set<LibraryVersion> getRegisteredVersions() { return new HashSet<>(versions); }
}
