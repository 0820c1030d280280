// Stand-in for media3 player state: holds the current tracks.
package playback;
public final class PlaybackState {
    private final Object tracks;
    public PlaybackState(Object tracks) { this.tracks = tracks; }
    public Object tracks() { return tracks; }
}
