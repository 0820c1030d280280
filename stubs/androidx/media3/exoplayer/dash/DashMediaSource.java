// Stand-in for media3 DashMediaSource: a DASH source; z() starts a new manifest load (none is made here).
package androidx.media3.exoplayer.dash;

public final class DashMediaSource {
    private DashMediaSource() {}

    /** Starts loading the manifest again (the stand-in makes no network load). */
    public void z() {}
}
