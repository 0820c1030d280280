// Stand-in for Crashlytics BreadcrumbAnalyticsEventReceiver: handlers are accepted; no breadcrumb is ever sent to them here.
package events;
import breadcrumbs.BreadcrumbSink;

public final class BreadcrumbReceiver {
    public void registerHandler(BreadcrumbSink handler) {}
}
