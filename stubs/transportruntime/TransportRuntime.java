// Stand-in for the data-transport TransportRuntime: uploads are not sent anywhere, only counted per context.
package transportruntime;
import java.util.ArrayList;
import java.util.List;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() { return INSTANCE; }

    public static final class Uploader {
        public final List<TransportImpl.TransportContext> requested = new ArrayList<>();
        public synchronized void upload(TransportImpl.TransportContext context, int attempt) { requested.add(context); }
    }
}
