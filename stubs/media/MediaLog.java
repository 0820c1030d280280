// Stand-in for media3 Log: forwards to android.util.Log.
package media;
import android.util.Log;

public final class MediaLog {
    private MediaLog() {}
    public static void warn(String tag, String message) { Log.w(tag, message); }
}
