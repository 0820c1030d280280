// Stand-in for kotlinx CancellableContinuationImpl (obfuscated name): m cancels it.
package g8;
import kotlin.coroutines.Continuation;

public interface j_2 extends Continuation<Object> {
    boolean m(Throwable cause);
}
