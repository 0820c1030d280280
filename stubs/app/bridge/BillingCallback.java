// Stand-in for Firebase Remote Config's fetched-config cache (renamed into app.bridge): the cached fetch task.
package app.bridge;
import com.google.android.gms.tasks.Task;

public class BillingCallback {
    public Task<com.google.firebase.remoteconfig.internal.b_2> cachedTask;
}
