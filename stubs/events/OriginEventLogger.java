// Stand-in for Crashlytics CrashlyticsOriginAnalyticsEventLogger: only the constructor the app calls; nothing is logged.
package events;
import analytics.AnalyticsBridge;

public final class OriginEventLogger {
    public OriginEventLogger(AnalyticsBridge connector) {}
}
