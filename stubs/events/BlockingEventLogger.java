// Stand-in for Crashlytics BlockingAnalyticsEventLogger: logs through the origin logger.
package events;
import android.os.Bundle;
import java.util.concurrent.TimeUnit;

public final class BlockingEventLogger {
    private final OriginEventLogger logger;
    public final TimeUnit timeUnit;
    public BlockingEventLogger(OriginEventLogger logger, TimeUnit timeUnit) { this.logger = logger; this.timeUnit = timeUnit; }

    public void logEvent(String name, Bundle params) { logger.logEvent(name, params); }
}
