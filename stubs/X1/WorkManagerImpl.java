// Stand-in for WorkManager's WorkManagerImpl: m is the instance lock, k a delegated instance, l the default one (made for the running application, as WorkManager's initializer does).
package X1;
import android.content.Context;

public final class WorkManagerImpl {
    public static final Object m = new Object();
    public static WorkManagerImpl k;
    public static WorkManagerImpl l = forApplication();

    private final Context context;
    public WorkManagerImpl(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }
    private WorkManagerImpl() { context = null; }

    /** The default instance follows the running application (a test process starts a new one per test). */
    private static WorkManagerImpl forApplication() { return new WorkManagerImpl(); }

    public Context context() { return context != null ? context : android.app.ActivityThread.currentApplication(); }
}
