// Stand-in for WorkManager's WorkContinuationImpl: the ids of a chain and its parents.
package work;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class WorkContinuationImpl {
    public final WorkManagerImpl workManager;
    public final List<String> ids;
    public final List<WorkContinuationImpl> parents;
    public boolean enqueued;

    public WorkContinuationImpl(WorkManagerImpl workManager, List<String> ids, List<WorkContinuationImpl> parents) {
        this.workManager = workManager;
        this.ids = ids;
        this.parents = parents == null ? new ArrayList<>() : parents;
    }

    /** All ids of every ancestor continuation. */
    public static Set<String> prerequisitesFor(WorkContinuationImpl continuation) {
        Set<String> out = new HashSet<>();
        for (WorkContinuationImpl p : continuation.parents) {
            out.addAll(p.ids);
            // Recurses to all ancestors, where WorkManager's prerequisitesFor takes only the
            // direct parents' ids.
            out.addAll(prerequisitesFor(p));
        }
        return out;
    }

    @Override
    public String toString() { return "WorkContinuation" + ids; }
}
