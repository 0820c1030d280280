// Stand-in for media3 Util.SDK_INT.
package util;
import android.os.Build;

public final class Platform {
    public static final int version = Build.VERSION.SDK_INT;
    private Platform() {}
}
