/*
 * A Function0 keyed by kind: kinds 0, 1 and 2 read a static int from GrantPermissionActivity,
 * HomeActivity or ShowCaptureActivity into a local. Those kinds, kind 3 and out-of-range kinds
 * return Unit.INSTANCE. Kind 4 alone returns the current wall-clock time in milliseconds as a
 * Long, so its callers must cast the Object result to Long.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.ui.GrantPermissionActivity;
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity;
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActivityConstantReader implements Function0 {
    public final int kind;

    public MultiActivityConstantReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int value = GrantPermissionActivity.defaultValue;
                return Unit.INSTANCE;
            case 1:
                int mode = HomeActivity.DEFAULT_MODE;
                return Unit.INSTANCE;
            case 2:
                int counter = ShowCaptureActivity.unusedCounter;
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Long.valueOf(System.currentTimeMillis());
            default:
                return Unit.INSTANCE;
        }
    }
}
