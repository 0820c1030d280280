// Stand-in for WorkManager ExecutionListener.
package work;
import workmodel.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
