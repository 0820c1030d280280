// Stand-in for media3 ListenerSet: the player's set, to which no listener is ever added, so events sent with d reach no one.
package util;
import common.FlagSet;

public final class ListenerSet {
    public ListenerSet(IterationFinishedEvent finished) {}

    /** Sends the event with the given flag to every listener: here there are none. */
    public void d(int eventFlag, Event event) {}

    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
