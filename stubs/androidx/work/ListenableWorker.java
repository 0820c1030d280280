// Stand-in for AndroidX ListenableWorker: a unit of background work with its context and input data.
package androidx.work;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWorker {
    private final Context mAppContext;
    private final WorkerParameters mParams;

    /**
     * Nulls pass here; AndroidX throws IllegalArgumentException for them.
     */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        mAppContext = appContext;
        mParams = workerParams;
    }

    public final Context getApplicationContext() { return mAppContext; }
    public final Data getInputData() { return mParams.getInputData(); }

    public abstract ListenableFuture<Result> startWork();

    /** How a run of the work ended. */
    public abstract static class Result {
        Result() {}

        public static final class Success extends Result {
            public Success() {}
            @Override public String toString() { return "Success"; }
        }
    }
}
