// Stand-in for media3 MediaItem: a piece of media to play, by Uri.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) { this.uri = uri; }

    public static MediaItem fromUri(Uri uri) { return new MediaItem(uri); }

    @Override public boolean equals(Object o) { return o instanceof MediaItem && java.util.Objects.equals(((MediaItem) o).uri, uri); }
    @Override public int hashCode() { return java.util.Objects.hashCode(uri); }
    @Override public String toString() { return "MediaItem(" + uri + ")"; }
}
