// Stand-in for media3 MediaSourceList (obfuscated form): forwards source events to the player's listener.
package androidx.media3.exoplayer;

import source.SourceEventListener;

public final class i_2 {
    public final SourceEventListener h;

    public i_2(SourceEventListener listener) { h = listener; }

    /** Forwards events of one media source. */
    public static final class a_2 {
        public final i_2 mediaSourceList;

        public a_2(i_2 list) { mediaSourceList = list; }
    }
}
