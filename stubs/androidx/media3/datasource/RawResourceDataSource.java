// Stand-in for media3 RawResourceDataSource: names a raw resource as a rawresource:/// Uri.
package androidx.media3.datasource;

import android.net.Uri;

public final class RawResourceDataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private RawResourceDataSource() {}

    public static Uri buildRawResourceUri(int rawResourceId) { return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId); }
}
