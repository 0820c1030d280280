// Stand-in for the data-transport TransportContext as read from the event store.
package transport;
import events.Priority;

public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;
    public BackendContext(String backendName, byte[] extras, Priority priority) { this.backendName = backendName; this.extras = extras; this.priority = priority; }
}
