// Stand-in for a media3 player listener type that the app's dispatchers null-check.
package playback;
public interface PlaybackListener {
    /** Window and period an event belongs to. */
    final class EventInfo {
        public final int windowIndex;
        public EventInfo(int windowIndex) { this.windowIndex = windowIndex; }
    }
}
