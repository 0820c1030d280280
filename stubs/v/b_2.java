// Stand-in for AndroidX CallbackToFutureAdapter (obfuscated name): completer a_2 and resolver c_2.
package v;
import com.google.common.util.concurrent.SettableFuture;

public final class b_2 {
    private b_2() {}

    /** Completer: c is its future; a sets a value, d fails it. */
    public static final class a_2 {
        public final SettableFuture<Object> c = SettableFuture.create();
        public boolean a(Object value) { return c.set(value); }
        public boolean d(Throwable t) { return c.setException(t); }
    }

    public interface c_2 {
        Object d(a_2 completer) throws Exception;
    }
}
