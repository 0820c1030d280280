// Stand-in for media3 MediaLoadData as passed to onLoadEvent.
package source;
public final class LoadEventData {
    public final int dataType;
    public LoadEventData(int dataType) { this.dataType = dataType; }
}
