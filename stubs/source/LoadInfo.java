// Stand-in for media3 LoadEventInfo as forwarded by the media source listener.
package source;
public final class LoadInfo {
    public final long loadTaskId;
    public LoadInfo(long loadTaskId) { this.loadTaskId = loadTaskId; }
}
