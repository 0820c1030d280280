// Stand-in for WorkManager CancelWorkRunnable.cancel: records the cancelled work id.
package workutils;
import work.WorkRuntime;

public final class WorkHelper {
    private WorkHelper() {}

    public static void cancel(WorkRuntime runtime, String workSpecId) {
        synchronized (runtime.cancelled) { runtime.cancelled.add(workSpecId); }
    }
}
