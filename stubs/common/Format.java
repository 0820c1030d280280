// Stand-in for media3 Format: only the DRM init data the session manager reads.
package common;
public final class Format {
    public final Object drmInitData;
    public Format(Object drmInitData) { this.drmInitData = drmInitData; }
}
