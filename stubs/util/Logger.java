// Stand-in for media3 Log: forwards to android.util.Log.
package util;
import android.util.Log;

public final class Logger {
    private Logger() {}
    public static void log(String tag, String message) { Log.d(tag, message); }
}
