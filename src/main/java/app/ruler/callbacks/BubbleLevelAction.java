/*
 * A Function0 keyed by the constructor's kind: kind 0 reads BubbleLevelActivity.INITIAL_STATE into
 * a local. Kind 0, kind 1 and any other value all return Unit.INSTANCE with no other effect.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BubbleLevelAction implements Function0 {
    public final int kind;

    public BubbleLevelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int state = BubbleLevelActivity.INITIAL_STATE;
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
