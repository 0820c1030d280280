// Stand-in for media3 ListenerSet: only the event shape it sends to its listeners.
package media;

public final class ListenerSet {
    private ListenerSet() {}

    public interface Event<T> {
        void invoke(T listener);
    }
}
