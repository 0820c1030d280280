// Stand-in for AndroidX WorkRequest: which worker to run, with what input and after what delay.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    final UUID mId;
    final Class<? extends ListenableWorker> mWorkerClass;
    final Data mInputData;
    final long mInitialDelayMillis;

    WorkRequest(Builder<?, ?> builder) {
        mId = UUID.randomUUID();
        mWorkerClass = builder.mWorkerClass;
        mInputData = builder.mInputData;
        mInitialDelayMillis = builder.mInitialDelayMillis;
    }

    public UUID getId() { return mId; }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> mWorkerClass;
        Data mInputData = Data.EMPTY;
        long mInitialDelayMillis;

        Builder(Class<? extends ListenableWorker> workerClass) { mWorkerClass = workerClass; }

        abstract B getThis();
        public abstract W build();

        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            mInitialDelayMillis = timeUnit.toMillis(duration);
            return getThis();
        }

        public B setInputData(Data inputData) {
            mInputData = inputData;
            return getThis();
        }
    }
}
