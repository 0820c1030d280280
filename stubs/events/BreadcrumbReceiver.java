// Stand-in for Crashlytics BreadcrumbAnalyticsEventReceiver: passes each breadcrumb to its handlers.
package events;
import java.util.concurrent.CopyOnWriteArrayList;
import breadcrumbs.BreadcrumbSink;

public final class BreadcrumbReceiver {
    private final CopyOnWriteArrayList<BreadcrumbSink> handlers = new CopyOnWriteArrayList<>();

    public void registerHandler(BreadcrumbSink handler) { handlers.add(handler); }

    public void onEvent(String breadcrumb) { for (BreadcrumbSink h : handlers) h.handleBreadcrumb(breadcrumb); }
}
