// Stand-in for media3 Player: the calls the app makes on a player.
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0, REPEAT_MODE_ALL = 2;
    /** Command to change track selection parameters. */
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;

    void setMediaItem(MediaItem mediaItem);
    void setRepeatMode(int repeatMode);
    int getRepeatMode();
    void prepare();
    void play();
    void pause();
    void stop();
    void release();

    /** Whether the command can be run now. */
    boolean h(int command);
    /** The track selection parameters. */
    TrackSelectionParameters k();
    /** Sets the track selection parameters. */
    void s(TrackSelectionParameters parameters);
}
