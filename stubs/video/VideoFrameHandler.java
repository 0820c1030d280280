// Stand-in for media3 video frame release helper: its callback reaches the video listener of the handler.
package video;
import common.Player;

public final class VideoFrameHandler {
    public final Player.Listener videoListener;
    public VideoFrameHandler(Player.Listener videoListener) { this.videoListener = videoListener; }

    public static final class Callback {
        public final VideoFrameHandler this$0;
        public Callback(VideoFrameHandler handler) { this.this$0 = handler; }
    }
}
