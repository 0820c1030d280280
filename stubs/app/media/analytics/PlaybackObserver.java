// Stand-in for media3 analytics: an observer told about the current media item.
package app.media.analytics;
import app.media.common.MediaInfo;

public interface PlaybackObserver {
    void onMediaInfo(MediaInfo info);

    /** Where an observed event came from. */
    final class Source {
        public final int windowIndex;
        public Source(int windowIndex) { this.windowIndex = windowIndex; }
    }
}
