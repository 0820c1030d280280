// Stand-in for media3 MediaPeriod: exposes its track groups.
package source;
import java.util.List;

public final class MediaPeriod {
    public final TrackGroups trackGroups;
    public MediaPeriod(List<Object> groups) { this.trackGroups = new TrackGroups(groups); }

    /** Stand-in for TrackGroupArray. */
    public static final class TrackGroups {
        public final List<Object> groups;
        public TrackGroups(List<Object> groups) { this.groups = groups; }
    }
}
