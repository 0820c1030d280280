// Stand-in for a listener registry (renamed package): the two callback shapes it sends to its listeners.
package listeners;

public final class ListenerRegistry {
    private ListenerRegistry() {}

    public interface Action {
        void accept(Object value);
    }

    public interface Event {
        void invoke(Object listener);
    }
}
