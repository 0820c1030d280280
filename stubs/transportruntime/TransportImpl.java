// Stand-in for the data-transport TransportImpl: the transport context it sends under.
package transportruntime;
import datatransport.Priority;

public final class TransportImpl<T> {
    public final TransportContext transportContext;
    public TransportImpl(TransportContext transportContext) { this.transportContext = transportContext; }

    /**
     * No extras here; the real context also carries extras bytes.
     */
    public static final class TransportContext {
        public final String backendName;
        public final Priority priority;
        public TransportContext(String backendName, Priority priority) { this.backendName = backendName; this.priority = priority; }
        public TransportContext withPriority(Priority p) { return new TransportContext(backendName, p); }
    }
}
