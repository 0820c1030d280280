/*
 * A layout listener that either wires touch handling on the physical ruler or hands off to bw.b,
 * chosen by kind. Kind 0 makes the PhysicalRulerActivity the touch listener for both its handle
 * and shadow views; any other kind casts target to bw. Unlike the other kind-based classes here,
 * the constructor takes target first and kind second.
 */
package app.ruler.callbacks;

import android.view.ViewTreeObserver;

import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity;
import com.ironsource.bw;

public final class RulerTouchBinder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public RulerTouchBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                PhysicalRulerActivity physicalRulerActivity = (PhysicalRulerActivity) this.target;
                physicalRulerActivity.binding.handle.setOnTouchListener(physicalRulerActivity);
                physicalRulerActivity.binding.shadow.setOnTouchListener(physicalRulerActivity);
                return;
            default:
                bw.b((bw) this.target);
                return;
        }
    }
}
