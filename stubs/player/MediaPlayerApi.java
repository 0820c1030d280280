// Stand-in for media3 Player: the listener callbacks for tracks and cues.
package player;
import java.util.List;

public interface MediaPlayerApi {
    interface Listener {
        void onTracksUpdated(Object tracks);
        void onCues(List<?> cues);
    }
}
