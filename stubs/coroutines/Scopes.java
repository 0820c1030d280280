// Stand-in for kotlinx.coroutines CoroutineScope(context), called as Scopes.of.
package coroutines;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class Scopes {
    private Scopes() {}
    public static CoroutineScope of(CoroutineContext context) { return CoroutineScopeKt.CoroutineScope(context); }
}
