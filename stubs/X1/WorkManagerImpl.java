// Stand-in for WorkManager's WorkManagerImpl: m is the instance lock, k a delegated instance, l the default one, whose context is the running application (as WorkManager's initializer makes it).
package X1;
import android.content.Context;

public final class WorkManagerImpl {
    public static final Object m = new Object();
    public static WorkManagerImpl k;
    public static WorkManagerImpl l = new WorkManagerImpl();

    private WorkManagerImpl() {}

    /** The running application (a test process starts a new one per test). */
    public Context context() { return android.app.ActivityThread.currentApplication(); }
}
