// Stand-in for media3 ListenerSet: holds listeners and sends an event to each.
package media;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    public final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) { listeners.add(listener); }

    public void sendEvent(Event<T> event) { for (T l : listeners) event.invoke(l); }

    public interface Event<T> {
        void invoke(T listener);
    }
}
