// Stand-in for media3 LoadEventInfo.
package source;
public final class LoadEventInfo {
    public final long loadTaskId;
    public LoadEventInfo(long loadTaskId) { this.loadTaskId = loadTaskId; }
}
