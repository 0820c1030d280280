// Stand-in for media3 MediaLoadData as passed to load-failure callbacks.
package mediadata;
public final class MediaData {
    public final int dataType;
    public MediaData(int dataType) { this.dataType = dataType; }
}
