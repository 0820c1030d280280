// Stand-in for media3 Player: the calls the app makes on a player, and the listener it tells.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0, REPEAT_MODE_ONE = 1, REPEAT_MODE_ALL = 2;
    /** Command to change track selection parameters. */
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;

    void setMediaItem(MediaItem mediaItem);
    MediaItem getCurrentMediaItem();
    void setRepeatMode(int repeatMode);
    int getRepeatMode();
    void prepare();
    void play();
    void pause();
    void stop();
    boolean isPlaying();
    int getPlaybackState();
    void addListener(Listener listener);
    void removeListener(Listener listener);

    /** Whether the command can be run now. */
    boolean h(int command);
    /** The track selection parameters. */
    TrackSelectionParameters k();
    /** Sets the track selection parameters. */
    void s(TrackSelectionParameters parameters);

    interface Listener {
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onRepeatModeChanged(int repeatMode) {}
    }
}
