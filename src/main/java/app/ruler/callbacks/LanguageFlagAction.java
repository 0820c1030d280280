/*
 * A Function0 keyed by kind: kind 0 reads ChangeLanguageActivity.INITIAL_CLICK_COUNT, kinds 1 and
 * 2 do nothing, and any other value sets the shared static ARRulerApp.isAdShowing to true.
 * BubbleLevelFlagAction's default branch sets it back to false, and all kinds return
 * Unit.INSTANCE.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.application.ARRulerApp;
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguageFlagAction implements Function0 {
    public final int kind;

    public LanguageFlagAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int clickCount = ChangeLanguageActivity.INITIAL_CLICK_COUNT;
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                ARRulerApp.isAdShowing = true;
                return Unit.INSTANCE;
        }
    }
}
