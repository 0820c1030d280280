/*
 * A Function0 keyed by kind: kind 0 reads BubbleLevelActivity.INITIAL_STATE and returns
 * Unit.INSTANCE. Any other kind clears the shared static ARRulerApp.isAdShowing flag, the reverse
 * of LanguageFlagAction's default branch, which sets it.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.application.ARRulerApp;
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BubbleLevelFlagAction implements Function0 {
    public final int kind;

    public BubbleLevelFlagAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int state = BubbleLevelActivity.INITIAL_STATE;
                return Unit.INSTANCE;
            default:
                ARRulerApp.isAdShowing = false;
                return Unit.INSTANCE;
        }
    }
}
