// Stand-in for media3 DashMediaSource: a DASH source by manifest Uri; z() starts a new manifest load.
package androidx.media3.exoplayer.dash;

import android.net.Uri;

public final class DashMediaSource {
    public final Uri manifestUri;
    private int manifestLoads;

    public DashMediaSource(Uri manifestUri) { this.manifestUri = manifestUri; }

    /** Starts loading the manifest again (the stand-in records the attempt; no network load is made). */
    public void z() {
        manifestLoads++;
    }
}
