// Stand-in for kotlinx CancellableContinuation.resumeUndispatched (dispatcher, value).
package coroutines;
import kotlinx.coroutines.CoroutineDispatcher;

public interface ResumableContinuation {
    void resumeUndispatched(CoroutineDispatcher dispatcher, Object value);
}
