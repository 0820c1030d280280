// Stand-in for a media3 analytics listener that is told about failed loads.
package analytics;
import mediadata.MediaData;

public interface PlaybackAnalyticsListener {
    void onLoadFailed(MediaData mediaData);

    /** Window and period an event belongs to. */
    final class EventInfo {
        public final int windowIndex;
        public EventInfo(int windowIndex) { this.windowIndex = windowIndex; }
    }
}
