/*
 * A Function0 with two branches: kind 0 reads SelectUnitFirstActivity.INITIAL_INDEX and any other
 * kind reads ShowCaptureActivity.unusedCounter, each into a local. Both branches return
 * Unit.INSTANCE.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity;
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectUnitCaptureReader implements Function0 {
    public final int kind;

    public SelectUnitCaptureReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int state = SelectUnitFirstActivity.INITIAL_INDEX;
                return Unit.INSTANCE;
            default:
                int counter = ShowCaptureActivity.unusedCounter;
                return Unit.INSTANCE;
        }
    }
}
