// Stand-in for Crashlytics BlockingAnalyticsEventLogger: only the constructor the app calls; nothing is logged.
package events;
import java.util.concurrent.TimeUnit;

public final class BlockingEventLogger {
    public BlockingEventLogger(OriginEventLogger logger, TimeUnit timeUnit) {}
}
