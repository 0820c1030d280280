// Stand-in for WorkManager's WorkContinuationImpl: f() enqueues the requests with WorkManager.
package X1;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.util.List;

public final class WorkContinuationImpl {
    public final WorkManagerImpl workManager;
    public final List<? extends OneTimeWorkRequest> requests;

    public WorkContinuationImpl(WorkManagerImpl workManager, List<? extends OneTimeWorkRequest> requests) {
        this.workManager = workManager;
        this.requests = requests;
    }

    public void f() {
        WorkManager wm = WorkManager.getInstance(workManager.context());
        for (OneTimeWorkRequest r : requests) wm.enqueue(r);
    }
}
