// Stand-in for media3 Clock.
package util;
import android.os.SystemClock;

public interface Clock {
    Clock DEFAULT = SystemClock::elapsedRealtime;
    long elapsedRealtime();
}
