// Stand-in for media3 MediaSourceEventListener.
package source;
public interface SourceEventListener {
    void onLoadEvent(int windowIndex, SourceInfo.PeriodId periodId, LoadInfo loadInfo, MediaData mediaData);
}
