// Stand-in for media3 video frame release helper: its callback reaches the video listener of the handler.
package video;
import common.Player;

public final class VideoFrameHandler {
    public final Player.Listener videoListener;
    public VideoFrameHandler(Player.Listener videoListener) { this.videoListener = videoListener; }

    public static final class Callback {
        public final VideoFrameHandler handler;
        public Callback(VideoFrameHandler handler) { this.handler = handler; }
    }
}
