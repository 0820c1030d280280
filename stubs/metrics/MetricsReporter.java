// Stand-in for media3's MediaMetricsListener (renamed package): the platform metrics session it reports to.
package metrics;
import android.media.metrics.PlaybackSession;

public class MetricsReporter {
    public final PlaybackSession session;
    public MetricsReporter(PlaybackSession session) { this.session = session; }
}
