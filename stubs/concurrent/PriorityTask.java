// Stand-in for a thread-factory task setting: the thread priority and StrictMode policy applied before work runs.
package concurrent;
import android.os.StrictMode;

public final class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;
    public PriorityTask(int priority, StrictMode.ThreadPolicy policy) { this.priority = priority; this.policy = policy; }
}
