// Stand-in for Crashlytics CrashlyticsOriginAnalyticsEventLogger: logs events under the "clx" origin.
package events;
import android.os.Bundle;
import analytics.AnalyticsBridge;

public final class OriginEventLogger {
    private final AnalyticsBridge connector;
    public OriginEventLogger(AnalyticsBridge connector) { this.connector = connector; }

    public void logEvent(String name, Bundle params) { connector.logEvent("clx", name, params); }
}
