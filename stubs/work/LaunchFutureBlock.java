// Stand-in for WorkManager's launchFuture block: runs the suspend block and completes the completer with its result or failure.
package work;
import futures.FutureAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import lambdas.SuspendBlock;

public final class LaunchFutureBlock implements Function2<Object, Object, Object> {
    private final SuspendBlock block;
    private final FutureAdapter.Completer completer;

    /**
     * The third argument is ignored.
     */
    public LaunchFutureBlock(SuspendBlock block, FutureAdapter.Completer completer, Object unused) {
        this.block = block;
        this.completer = completer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object cont) {
        Continuation<Object> outer = (Continuation<Object>) cont;
        Continuation<Object> done = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return outer.getContext(); }
            @Override public void resumeWith(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    completer.set(result);
                } catch (Throwable t) {
                    // Any failure, cancellation included, goes to setException; WorkManager's
                    // launchFuture calls setCancelled for a CancellationException instead.
                    completer.setException(t);
                }
                outer.resumeWith(Unit.INSTANCE);
            }
        };
        Object r;
        try {
            r = block.invoke(scope, done);
        } catch (Throwable t) {
            completer.setException(t);
            return Unit.INSTANCE;
        }
        if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
        completer.set(r);
        return Unit.INSTANCE;
    }
}
