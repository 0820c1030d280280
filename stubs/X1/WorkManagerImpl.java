// Stand-in for WorkManager's WorkManagerImpl: m is the instance lock, k a delegated instance, l the default one (made for the running application, as WorkManager's initializer does).
package X1;
import android.content.Context;

public final class WorkManagerImpl {
    public static final Object m = new Object();
    public static WorkManagerImpl k;
    public static WorkManagerImpl l = forApplication();

    public final Context context;
    public WorkManagerImpl(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    private static WorkManagerImpl forApplication() {
        Context app = android.app.ActivityThread.currentApplication();
        return app == null ? null : new WorkManagerImpl(app);
    }
}
