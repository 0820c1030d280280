// Stand-in for media3 ListenerSet: sends an action to each listener.
package app.media.util;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerGroup<T> {
    public final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) { listeners.add(listener); }

    public void send(Action<T> action) { for (T l : listeners) action.invoke(l); }

    public interface Action<T> {
        void invoke(T listener);
    }
}
