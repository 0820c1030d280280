// Stand-in for media3 ExoPlayerImpl (obfuscated form): a plain player that keeps its repeat mode and track selection; item and play calls have no effect (no decoding or rendering).
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import app.media.common.MediaTimeline;
import java.util.ArrayList;
import java.util.List;

public final class d_2 implements ExoPlayer {
    private int repeatMode = REPEAT_MODE_OFF;
    private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;

    /** The internal listener set. */
    public final util.ListenerSet m = new util.ListenerSet(null);
    /** The analytics collector that hears the player's decoder and video events. */
    public final analytics.AnalyticsCollector s = new analytics.AnalyticsCollector(util.Clock.DEFAULT);
    /** The current video size, as last reported by the renderer. */
    public common.VideoSize d0;
    /** Scratch period for timeline lookups. */
    public final MediaTimeline.Period o = new MediaTimeline.Period();
    /** One holder per media source in the playlist. */
    public final List<Object> p = new ArrayList<>();
    /** The player's current media metadata value, as told to listeners. */
    public Object O;
    /** Whether a source is loading. */
    public boolean Y;
    /** Pending operation count; position discontinuity reason; whether one is pending. */
    public int H, I;
    public boolean J;
    /** The current playback info. */
    public PlaybackInfo f0 = new PlaybackInfo(MediaTimeline.EMPTY, new PlaybackInfo.PeriodId(new Object(), false), 0L, 0L);
    /** Masked window index and position (-1 and 0 when unset). */
    public int g0 = -1;
    public long h0;

    d_2() {}

    /** Takes new playback info; a position jump to positionUs is recorded as the masked position. */
    public void a0(PlaybackInfo playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long positionUs, int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        f0 = playbackInfo;
        if (positionDiscontinuity && positionUs != -9223372036854775807L) h0 = positionUs / 1000;
    }

    /** The player's own listener: this$0 is the player. */
    public static final class a_2 {
        public final d_2 this$0;
        public a_2(d_2 player) { this$0 = player; }
    }

    /** A media source in the playlist and its latest timeline. */
    public static final class c_2 {
        public final Object a;
        public MediaTimeline b;
        public c_2(Object uid, MediaTimeline timeline) { a = uid; b = timeline; }
    }

    /** Nothing reads the item back, plays it or holds a decoder, so these calls change nothing. */
    @Override public void setMediaItem(MediaItem item) {}
    @Override public void prepare() {}
    @Override public void play() {}
    @Override public void pause() {}
    @Override public void stop() {}
    @Override public void release() {}

    /**
     * Only stores the mode; ExoPlayer also passes it to its playback thread and tells listeners of
     * the change.
     */
    @Override public void setRepeatMode(int mode) { repeatMode = mode; }
    @Override public int getRepeatMode() { return repeatMode; }

    @Override public boolean h(int command) { return command == COMMAND_SET_TRACK_SELECTION_PARAMETERS; }
    @Override public TrackSelectionParameters k() { return trackSelectionParameters; }
    @Override public void s(TrackSelectionParameters parameters) { trackSelectionParameters = parameters; }
}
