// Stand-in for media3 NetworkTypeObserver: keeps the last network type and tells listeners when it changes.
package app.media.util;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class NetworkTypeMonitor {
    public final Executor executor;
    public final CopyOnWriteArrayList<ValueConsumer<Integer>> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public NetworkTypeMonitor(Executor executor) { this.executor = executor; }

    public void updateNetworkType(int type) {
        synchronized (this) {
            if (networkType == type) return;
            networkType = type;
        }
        for (ValueConsumer<Integer> l : listeners) l.accept(type);
    }

    /** Receiver for connectivity broadcasts; outer is the monitor it updates. */
    public static final class ConnectivityReceiver {
        public final NetworkTypeMonitor outer;
        public ConnectivityReceiver(NetworkTypeMonitor outer) { this.outer = outer; }
    }
}
