// Stand-in for media3 PlayerId: identifies the player a DRM session manager works for.
package analytics;
public final class PlayerId {
    public static final PlayerId UNSET = new PlayerId("");
    public final String name;
    public PlayerId(String name) { this.name = name; }
}
