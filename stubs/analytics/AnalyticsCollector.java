// Stand-in for media3 DefaultAnalyticsCollector: keeps the clock, the listeners and the last event time per event flag.
package analytics;
import android.util.SparseArray;
import java.util.concurrent.CopyOnWriteArraySet;
import decoder.DecoderCounters;
import util.Clock;

public class AnalyticsCollector {
    public final Clock clock;
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
    public final CopyOnWriteArraySet<AnalyticsListener> listeners = new CopyOnWriteArraySet<>();
    public DecoderCounters videoCounters;

    public AnalyticsCollector(Clock clock) { this.clock = clock; }

    /** Records the counters of an enabled video decoder. */
    public void N(DecoderCounters counters) { videoCounters = counters; }
}
