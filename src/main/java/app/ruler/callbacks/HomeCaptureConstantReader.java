/*
 * A Function0 keyed by the constructor's kind: kind 0 reads HomeActivity.DEFAULT_MODE and kind 1
 * reads ShowCaptureActivity.unusedCounter into locals. Every kind, including 2, 3 and any other
 * value, returns Unit.INSTANCE. MultiActivityConstantReader reads the same two fields under kinds
 * 1 and 2.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.ui.HomeActivity;
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeCaptureConstantReader implements Function0 {
    public final int kind;

    public HomeCaptureConstantReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int mode = HomeActivity.DEFAULT_MODE;
                return Unit.INSTANCE;
            case 1:
                int counter = ShowCaptureActivity.unusedCounter;
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
