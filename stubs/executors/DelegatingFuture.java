// Stand-in for Firebase DelegatingScheduledFuture: a future its completer can fail or complete.
package executors;
import com.google.common.util.concurrent.AbstractFuture;

public final class DelegatingFuture<V> extends AbstractFuture<V> {
    @Override public boolean set(V value) { return super.set(value); }
    @Override public boolean setException(Throwable t) { return super.setException(t); }

    /** Completes the outer future. */
    public static final class Completer {
        public final DelegatingFuture<Object> outer;
        public Completer(DelegatingFuture<Object> outer) { this.outer = outer; }
    }
}
