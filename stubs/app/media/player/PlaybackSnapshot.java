// Stand-in for media3 PlaybackInfo: whether playback is active and why it changed.
package app.media.player;
public final class PlaybackSnapshot {
    public final int stateReason;
    public final boolean active;
    public PlaybackSnapshot(int stateReason, boolean active) { this.stateReason = stateReason; this.active = active; }
}
