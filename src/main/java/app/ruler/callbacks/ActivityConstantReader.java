/*
 * A Function0 whose invoke() branches on the kind fixed at construction: kinds 0, 1 and 2 each
 * read one static int into a local, from ChangeLanguageActivity, OnboardActivity or
 * SetupRulerActivity in that order. Kinds 3 and 4 and any value outside 0 to 4 do nothing, and
 * every kind returns Unit.INSTANCE.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity;
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity;
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityConstantReader implements Function0 {
    public final int kind;

    public ActivityConstantReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int clickCount = ChangeLanguageActivity.INITIAL_CLICK_COUNT;
                return Unit.INSTANCE;
            case 1:
                int index = OnboardActivity.INITIAL_INDEX;
                return Unit.INSTANCE;
            case 2:
                int state = SetupRulerActivity.INITIAL_STATE;
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
