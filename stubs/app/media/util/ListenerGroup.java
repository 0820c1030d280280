// Stand-in for media3 ListenerSet: only the action shape it sends to each listener.
package app.media.util;

public final class ListenerGroup {
    private ListenerGroup() {}

    public interface Action<T> {
        void invoke(T listener);
    }
}
