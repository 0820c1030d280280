/*
 * A Function0 that branches on its constructor kind: kind 0 reads ArRulerActivity.startIndex and
 * returns null, while every other kind returns Unit.INSTANCE. Callers of kind 0 must accept a null
 * result.
 */
package app.ruler.callbacks;

import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArRulerTagReader implements Function0 {
    public final int kind;

    public ArRulerTagReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int state = ArRulerActivity.startIndex;
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
