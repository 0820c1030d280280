// Stand-in for kotlinx CancellableContinuation.resumeUndispatched (dispatcher, value).
package app.coroutines;
import kotlinx.coroutines.CoroutineDispatcher;

public interface ResumableTask {
    void resumeOn(CoroutineDispatcher dispatcher, Object value);
}
