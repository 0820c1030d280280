// Stand-in for Firebase DefaultUserAgentPublisher: joins "name/version" of every known library with spaces.
package platforminfo;
import java.util.Set;

public final class UserAgentPublisher {
    private final Set<LibraryVersion> versions;
    private final LibraryVersionRegistrar registrar;

    public UserAgentPublisher(Set<LibraryVersion> versions, LibraryVersionRegistrar registrar) { this.versions = versions; this.registrar = registrar; }

    public String getUserAgent() {
        StringBuilder sb = new StringBuilder(join(versions));
        Set<LibraryVersion> more = registrar.getRegisteredVersions();
        if (!more.isEmpty()) sb.append(' ').append(join(more));
        return sb.toString().trim();
    }

    private static String join(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        for (LibraryVersion v : set) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(v.libraryName).append('/').append(v.version);
        }
        return sb.toString();
    }
}
