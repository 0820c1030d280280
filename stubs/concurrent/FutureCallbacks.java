// Stand-in for a WorkManager future listener: the settable future a callback's outcome goes to.
package concurrent;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureCallbacks {
    private FutureCallbacks() {}

    public static final class Listener {
        public final SettableFuture<Object> future;
        public Listener(SettableFuture<Object> future) { this.future = future; }
    }
}
