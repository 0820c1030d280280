// Stand-in for Firebase DefaultUserAgentPublisher: only the constructor the app's component factory calls.
package platforminfo;
import java.util.Set;

public final class UserAgentPublisher {
    public UserAgentPublisher(Set<LibraryVersion> versions, LibraryVersionRegistrar registrar) {}
}
