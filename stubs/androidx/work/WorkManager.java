// Stand-in for AndroidX WorkManager: runs each enqueued request's worker after its initial delay, on the main looper's clock.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.UUID;

public class WorkManager {
    private static WorkManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final HashMap<UUID, Runnable> mScheduled = new HashMap<>();

    WorkManager(Context context) { mContext = context; }

    /** One manager per application. */
    public static synchronized WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) sInstance = new WorkManager(app);
        return sInstance;
    }

    public void enqueue(WorkRequest request) {
        Runnable run = () -> {
            mScheduled.remove(request.mId);
            runWorker(request);
        };
        mScheduled.put(request.mId, run);
        // This is held only in memory on the main looper; real WorkManager persists work across
        // process death.
        mHandler.postDelayed(run, request.mInitialDelayMillis);
    }

    /** Makes the worker through its (Context, WorkerParameters) constructor and starts it. */
    private void runWorker(WorkRequest request) {
        try {
            ListenableWorker worker = request.mWorkerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(mContext, new WorkerParameters(request.mInputData));
            worker.startWork();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create worker " + request.mWorkerClass.getName(), e);
        }
    }

    /** Cancels all work that has not run yet. */
    public void cancelAllWork() {
        for (UUID id : new java.util.ArrayList<>(mScheduled.keySet())) {
            mHandler.removeCallbacks(mScheduled.remove(id));
        }
    }
}
