// Stand-in for media3 ListenerSet: holds listeners; queued events are sent to each, then the iteration-finished event runs with the flags raised.
package util;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import common.FlagSet;

public final class ListenerSet {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    private final IterationFinishedEvent finished;
    private final List<Integer> raised = new ArrayList<>();

    public ListenerSet(IterationFinishedEvent finished) { this.finished = finished; }

    public void add(Object listener) { listeners.add(listener); }

    public void remove(Object listener) { listeners.remove(listener); }

    /** Sends the event with the given flag to every listener at once. */
    public void d(int eventFlag, Event event) {
        raised.add(eventFlag);
        for (Object l : listeners) event.invoke(l);
        flush();
    }

    private void flush() {
        if (finished == null || raised.isEmpty()) return;
        int[] flags = new int[raised.size()];
        for (int i = 0; i < flags.length; i++) flags[i] = raised.get(i);
        raised.clear();
        FlagSet set = new FlagSet(flags);
        for (Object l : listeners) finished.onTrackSelected(l, set);
    }

    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void onTrackSelected(Object listener, FlagSet flags);
    }
}
