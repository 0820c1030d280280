// Stand-in for a media3 listener list: holds listeners and sends an event to each.
package events;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) { listeners.add(listener); }

    public void send(Event event) { for (Object l : listeners) event.invoke(l); }

    public interface Event {
        void invoke(Object listener);
    }
}
