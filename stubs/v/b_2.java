// Stand-in for AndroidX CallbackToFutureAdapter (obfuscated name): completer a_2 and resolver c_2.
package v;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class b_2 {
    private b_2() {}

    public static <T> ListenableFuture<T> a(c_2 resolver) {
        a_2 completer = new a_2();
        try {
            completer.b = resolver.d(completer);
        } catch (Exception e) {
            completer.d(e);
        }
        @SuppressWarnings("unchecked") ListenableFuture<T> f = (ListenableFuture<T>) completer.c;
        return f;
    }

    /** Completer: c is its future, b its tag; a sets a value, d fails it. */
    public static final class a_2 {
        public Object b;
        public final SettableFuture<Object> c = SettableFuture.create();
        public boolean a(Object value) { return c.set(value); }
        public boolean d(Throwable t) { return c.setException(t); }
    }

    public interface c_2 {
        Object d(a_2 completer) throws Exception;
    }
}
