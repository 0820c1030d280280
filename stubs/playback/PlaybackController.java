// Stand-in for a media session's playback controller: exposes its current state as a flow.
package playback;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlaybackController {
    public final MutableStateFlow<Object> playbackState;
    public PlaybackController(Object initialState) { playbackState = StateFlowKt.MutableStateFlow(initialState); }
}
