/*
 * Re-runs both ruler updates on each layout pass: the vertical one from the handle view's current
 * Y and the horizontal one from the shadow view's X. It stays registered after the first pass.
 */
package app.ruler.callbacks;

import android.view.ViewTreeObserver;

import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity;

public final class RulerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhysicalRulerActivity activity;

    public RulerLayoutListener(PhysicalRulerActivity physicalRulerActivity) {
        this.activity = physicalRulerActivity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.updateVerticalRuler(activity.binding.handle.getY());
        activity.updateHorizontalRuler(activity.binding.shadow.getX());
    }
}
