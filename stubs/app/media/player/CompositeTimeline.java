// Stand-in for media3 PlaylistTimeline: a timeline made of child timelines.
package app.media.player;
import app.media.common.MediaTimeline;

public final class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] children;

    public CompositeTimeline(MediaTimeline... children) { this.children = children; }
}
