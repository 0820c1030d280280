// Stand-in for media3 MediaItem: a media URI (localConfiguration) and its DRM configuration.
package common;
import android.net.Uri;
import java.util.UUID;

/**
 * Unlike media3, built with public constructors rather than MediaItem.Builder, and keeps only a
 * URI and a DRM scheme.
 */
public final class MediaItem {
    public final LocalConfiguration localConfiguration;
    public MediaItem(LocalConfiguration localConfiguration) { this.localConfiguration = localConfiguration; }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;
        public LocalConfiguration(Uri uri, DrmConfiguration drmConfiguration) { this.uri = uri; this.drmConfiguration = drmConfiguration; }
    }

    public static final class DrmConfiguration {
        public final UUID scheme;
        public DrmConfiguration(UUID scheme) { this.scheme = scheme; }
    }
}
