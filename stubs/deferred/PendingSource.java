// Stand-in for Firebase OptionalProvider's empty state: handlers wait until a value is set.
package deferred;
import java.util.ArrayList;
import java.util.List;

public final class PendingSource implements DeferredValue {
    private final List<ReadyHandler> waiting = new ArrayList<>();
    private Object value;

    @Override
    public synchronized void onReady(ReadyHandler handler) {
        if (value != null) handler.handle(value); else waiting.add(handler);
    }

    public void set(Object v) {
        List<ReadyHandler> run;
        synchronized (this) {
            value = v;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ReadyHandler h : run) h.handle(v);
    }
}
