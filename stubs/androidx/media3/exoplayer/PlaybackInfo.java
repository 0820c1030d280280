// Stand-in for media3's playback info: the timeline, the playing period and the position within it.
package androidx.media3.exoplayer;

import app.media.common.MediaTimeline;

public final class PlaybackInfo {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    /** Position in the period, in microseconds. */
    public final long positionUs;
    /** Position the period started playing from, in microseconds. */
    public final long basePositionUs;

    public PlaybackInfo(MediaTimeline timeline, PeriodId periodId, long positionUs, long basePositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.basePositionUs = basePositionUs;
    }

    /** Names a period of the timeline; an inserted one (such as an ad) plays within another. */
    public static final class PeriodId {
        public final Object uid;
        private final boolean inserted;

        public PeriodId(Object uid, boolean inserted) {
            this.uid = uid;
            this.inserted = inserted;
        }

        public boolean isInserted() { return inserted; }

        @Override public boolean equals(Object o) {
            return o instanceof PeriodId && ((PeriodId) o).uid.equals(uid) && ((PeriodId) o).inserted == inserted;
        }

        @Override public int hashCode() { return uid.hashCode() * 31 + (inserted ? 1 : 0); }
    }
}
