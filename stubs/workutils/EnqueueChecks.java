// Stand-in for WorkManager's enqueue validation: a continuation may be enqueued once.
package workutils;
import androidx.work.impl.WorkDatabase;
import work.WorkContinuationImpl;

public final class EnqueueChecks {
    private EnqueueChecks() {}

    public static void validate(WorkDatabase database, Object configuration, WorkContinuationImpl continuation) {
        if (continuation.enqueued) throw new IllegalStateException("WorkContinuation is already enqueued: " + continuation);
    }
}
