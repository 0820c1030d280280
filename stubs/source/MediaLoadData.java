// Stand-in for media3 MediaLoadData.
package source;
public final class MediaLoadData {
    public final int dataType;
    public MediaLoadData(int dataType) { this.dataType = dataType; }
}
