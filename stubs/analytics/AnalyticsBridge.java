// Stand-in for Firebase AnalyticsConnector: registers an origin listener.
package analytics;
import connector.ListenerHandle;
import crashlytics.CrashlyticsOriginListener;

public interface AnalyticsBridge {
    ListenerHandle registerListener(String origin, CrashlyticsOriginListener listener);
}
