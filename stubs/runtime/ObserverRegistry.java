// Stand-in for a registry that calls back each entry.
package runtime;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverRegistry {
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    public void register(Callback c) { callbacks.add(c); }
    public void dispatch(Object value) { for (Callback c : callbacks) c.invoke(value); }

    public interface Callback {
        void invoke(Object value);
    }
}
