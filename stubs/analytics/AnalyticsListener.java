// Stand-in for media3 AnalyticsListener: the two callbacks and the event types the app's dispatchers pass.
package analytics;
import android.util.SparseArray;
import common.FlagSet;
import source.LoadEventData;

public interface AnalyticsListener {
    void onEvents(androidx.media3.exoplayer.d_2 player, Events events);

    void onLoadEvent(EventTime eventTime, LoadEventData loadEventData);

    /** Time and position at which an event happened. */
    final class EventTime {
        public final long realtimeMs;
        public EventTime(long realtimeMs) { this.realtimeMs = realtimeMs; }
    }

    /** The set of event flags raised together, with the time of each. */
    final class Events {
        public final SparseArray<EventTime> eventTimes;
        /**
         * The flags are dropped in this stub, unlike media3, which keeps them.
         */
        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) { this.eventTimes = eventTimes; }
    }
}
