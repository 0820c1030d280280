// Stand-in for a media3 listener list: only the event shape it sends to its listeners.
package events;

public final class ListenerList {
    private ListenerList() {}

    public interface Event {
        void invoke(Object listener);
    }
}
