// Stand-in for Crashlytics CrashlyticsAnalyticsListener: the breadcrumb receiver and event logger the app attaches to it.
package crashlytics;
import events.BlockingEventLogger;
import events.BreadcrumbReceiver;

public final class CrashlyticsOriginListener {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventLogger;
}
