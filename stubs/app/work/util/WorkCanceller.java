// Stand-in for WorkManager CancelWorkRunnable: records the cancelled id on the host.
package app.work.util;
import app.work.WorkManagerHost;

public final class WorkCanceller {
    private WorkCanceller() {}

    public static void cancel(WorkManagerHost host, String id) {
        if (host == null) return;
        synchronized (host.cancelled) { host.cancelled.add(id); }
    }
}
