// Stand-in for Crashlytics Logger: logs under "FirebaseCrashlytics".
package reporting;
import android.util.Log;

public final class Logger {
    public static final Logger DEFAULT = new Logger("FirebaseCrashlytics");
    private final String tag;
    public Logger(String tag) { this.tag = tag; }

    public void debug(String message) { if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message); }

    public void warn(Throwable cause, String message) { Log.w(tag, message, cause); }
}
