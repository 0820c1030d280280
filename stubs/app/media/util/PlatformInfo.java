// Stand-in for media3 Util.SDK_INT.
package app.media.util;
import android.os.Build;

public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    private PlatformInfo() {}
}
