// Stand-in for AndroidX core's Continuation.asOutcomeReceiver: resumes the continuation with the result or the error.
package outcome;

import android.os.OutcomeReceiver;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResultCallbackAdapter<R, E extends Throwable> implements OutcomeReceiver<R, E> {
    private final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public ResultCallbackAdapter(Continuation<?> continuation) { this.continuation = (Continuation<Object>) continuation; }

    /**
     * This stub resumes on every call, while AndroidX resumes only on the first result or error.
     */
    @Override public void onResult(R result) { continuation.resumeWith(result); }

    @Override public void onError(E error) { continuation.resumeWith(ResultKt.createFailure(error)); }
}
