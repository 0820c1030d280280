// Stand-in for AndroidX CallbackToFutureAdapter as used by WorkManager's launchFuture: the completer's future and the coroutine-launching resolver.
package futures;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureAdapter {
    private FutureAdapter() {}

    public static final class Completer {
        public final SettableFuture<Object> future = SettableFuture.create();
        public boolean set(Object value) { return future.set(value); }
        public boolean setException(Throwable t) { return future.setException(t); }
    }

    public interface Resolver {
        Object launchCoroutine(Completer completer) throws Exception;
    }
}
