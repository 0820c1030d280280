// Stand-in for WorkManager EnqueueRunnable.processContinuation: marks the chain enqueued; reports whether there is work to schedule.
package workutils;
import work.WorkContinuationImpl;

public final class EnqueueHelper {
    private EnqueueHelper() {}

    public static boolean processContinuation(WorkContinuationImpl continuation) {
        boolean needsScheduling = false;
        for (WorkContinuationImpl p : continuation.parents) {
            if (!p.enqueued) needsScheduling |= processContinuation(p);
        }
        continuation.enqueued = true;
        return needsScheduling || !continuation.ids.isEmpty();
    }
}
