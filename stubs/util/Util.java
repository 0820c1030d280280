// Stand-in for media3 Util.SDK_INT.
package util;
import android.os.Build;

public final class Util {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    private Util() {}
}
