/*
 * A page-change callback that ties the tips pager to the activity's update timer. On each page
 * selection it clears the handler's what-0 messages, then posts the update runnable again after
 * the activity's delay.
 */
package app.ruler.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity;

public final class ArRulerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ArRulerActivity activity;

    public ArRulerPageChangeListener(ArRulerActivity arRulerActivity) {
        this.activity = arRulerActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.handler.removeMessages(0);
        activity.handler.postDelayed(activity.update, activity.delay);
    }
}
