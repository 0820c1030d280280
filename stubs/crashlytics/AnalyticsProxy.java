// Stand-in for Crashlytics AnalyticsDeferredProxy: handlers queue until the analytics connector arrives.
package crashlytics;
import java.util.ArrayList;
import breadcrumbs.BreadcrumbSink;
import events.BlockingEventLogger;
import events.BreadcrumbReceiver;

public final class AnalyticsProxy {
    public final ArrayList<BreadcrumbSink> pendingHandlers = new ArrayList<>();
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger eventLogger;
}
