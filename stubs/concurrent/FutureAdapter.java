// Stand-in for AndroidX CallbackToFutureAdapter: a future completed through a completer handed to a resolver.
package concurrent;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureAdapter {
    private FutureAdapter() {}

    public static <T> ListenableFuture<T> getFuture(Resolver resolver) {
        Completer completer = new Completer();
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        @SuppressWarnings("unchecked") ListenableFuture<T> f = (ListenableFuture<T>) completer.future;
        return f;
    }

    public static final class Completer {
        public final SettableFuture<Object> future = SettableFuture.create();
        public Object tag;
        public boolean set(Object value) { return future.set(value); }
        public boolean setException(Throwable t) { return future.setException(t); }
        public boolean setCancelled() { return future.cancel(true); }
    }

    public interface Resolver {
        Object attachCompleter(Completer completer) throws Exception;
    }
}
