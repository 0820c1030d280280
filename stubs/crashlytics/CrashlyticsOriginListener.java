// Stand-in for Crashlytics CrashlyticsAnalyticsListener: forwards analytics events as breadcrumbs.
package crashlytics;
import events.BlockingEventLogger;
import events.BreadcrumbReceiver;

public final class CrashlyticsOriginListener {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventLogger;

    public void onMessageTriggered(String name) {
        BreadcrumbReceiver r = breadcrumbReceiver;
        if (r != null) r.onEvent("$A$:" + name);
    }
}
