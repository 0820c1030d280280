// Stand-in for media3 LoadEventInfo as passed to load-failure callbacks.
package mediadata;
public final class LoadInfo {
    public final long bytesLoaded;
    public LoadInfo(long bytesLoaded) { this.bytesLoaded = bytesLoaded; }
}
