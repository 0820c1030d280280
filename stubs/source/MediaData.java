// Stand-in for media3 MediaLoadData as forwarded by the media source listener.
package source;
public final class MediaData {
    public final int dataType;
    public MediaData(int dataType) { this.dataType = dataType; }
}
