// Stand-in for a media3 playback event handed to the player's internals.
package events;
public final class PlaybackEvent {
    public final int type;
    public PlaybackEvent(int type) { this.type = type; }
}
