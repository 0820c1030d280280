// Stand-in for media3 Util (obfuscated name): a_5 is SDK_INT.
package r0;
import android.os.Build;

public final class F_2 {
    public static final int a_5 = Build.VERSION.SDK_INT;
    private F_2() {}
}
