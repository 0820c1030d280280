/*
 * A Function0 with no kind: each invoke() reads ShowCaptureActivity.unusedCounter into a local and
 * returns Unit.INSTANCE.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowCaptureConstantReader implements Function0 {
    @Override
    public final Object invoke() {
        int counter = ShowCaptureActivity.unusedCounter;
        return Unit.INSTANCE;
    }
}
