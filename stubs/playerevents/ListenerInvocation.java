// Stand-in for the media3 lambda that tells a player listener about a new video size.
package playerevents;
import common.Player;
import common.VideoSize;
import util.ListenerSet;

public final class ListenerInvocation implements ListenerSet.Event {
    public final VideoSize videoSize;
    public final int kind;
    public ListenerInvocation(VideoSize videoSize, int kind) { this.videoSize = videoSize; this.kind = kind; }

    @Override
    public void invoke(Object listener) { ((Player.Listener) listener).onVideoSizeChanged(videoSize); }
}
