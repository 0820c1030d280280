// Stand-in for Crashlytics UserMetadata: the user id and the store it is written to.
package metadata;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class SessionMetadata {
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final MetadataStore store;
    public SessionMetadata(MetadataStore store) { this.store = store; }
}
