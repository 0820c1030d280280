// Stand-in for WorkManager's executeAsync task: runs the block unless cancelled and completes the future with its result or failure.
package W1;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import v.b_2;

public final class E_2 implements Runnable {
    private final AtomicBoolean cancelled;
    private final b_2.a_2 completer;
    private final Function0<?> block;

    public E_2(AtomicBoolean cancelled, b_2.a_2 completer, Function0<?> block) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
    }

    @Override
    public void run() {
        if (cancelled.get()) return;
        try {
            completer.a(block.invoke());
        } catch (Throwable t) {
            completer.d(t);
        }
    }
}
