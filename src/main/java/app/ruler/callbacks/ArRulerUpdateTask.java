/*
 * Switches the AR ruler screen between its guide state and its measuring tools, or hands off to
 * another component for any other kind. For kind 0 the visible flag picks the branch: true shows
 * the hint group, starts the animation and rebuilds the tips pager, its tab indicator and its
 * page-change timer, but only after a quiet 5-second gap. False stops the update runnable and
 * shows the result frame, bottom bar and snap button according to the press count, stored points
 * and anchors. Both branches work on state held by the activity: its binding, handler, update
 * runnable and lastTime.
 */
package app.ruler.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnovex.arruler.tapemeasure.R;
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.inmobi.media.v8_2;

import ui.list.ArTipsAdapter;
import app.dispatch.HelperDispatcher;
import model.AnchorRecord;
import app.render.Theme;

import java.util.ArrayList;

public final class ArRulerUpdateTask implements Runnable {
    /**
     * Selects the branch in run(): 0 treats target as an ArRulerActivity, and any other value
     * passes target to v8_2.A. The target must have the matching type, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0, true means show the guide and tips and false means show the measuring tools; for
     * other kinds it is passed through unchanged.
     */
    public final boolean visible;

    public ArRulerUpdateTask(int kind, Object target, boolean visible) {
        this.kind = kind;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void run() {
        ArRulerActivity arRulerActivity;
        switch (this.kind) {
            case 0:
                arRulerActivity = (ArRulerActivity) this.target;
                boolean show = this.visible;
                // Guide and measure layouts are always shown in turn.
                arRulerActivity.binding.hintGroup.setVisibility(show ? View.VISIBLE : View.GONE);
                arRulerActivity.binding.toolGroup.setVisibility(!show ? View.VISIBLE : View.GONE);
                Runnable runnable = arRulerActivity.update;
                Handler handler = arRulerActivity.handler;
                if (show) {
                    if (arRulerActivity.binding.hintGroup.getVisibility() == View.VISIBLE) {
                        // The play option is recorded in userActionsTaken and l() is called only
                        // when j() on the animation's drawable is false. Calls made while j()
                        // already returns true leave the animation alone.
                        if (!arRulerActivity.binding.animationView.lottieDrawable.j()) {
                            LottieAnimationView lottieAnimationView = arRulerActivity.binding.animationView;
                            lottieAnimationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
                            lottieAnimationView.lottieDrawable.l();
                        }
                    }
                    // The tips pager is set up again only after 5 seconds have passed
                    if (System.currentTimeMillis() - arRulerActivity.lastTime < 5000) {
                        arRulerActivity.lastTime = System.currentTimeMillis();
                        return;
                    }
                    arRulerActivity.lastTime = System.currentTimeMillis();
                    // Cancels any pending update before the pager is replaced; it is posted again
                    // from onPageSelected of the listener registered at the end.
                    handler.removeCallbacks(runnable);
                    arRulerActivity.binding.tabsPanel.viewPager.setClipToPadding(false);
                    arRulerActivity.binding.tabsPanel.viewPager.setClipChildren(false);
                    // Over-scroll is turned off on the pager's inner RecyclerView.
                    arRulerActivity.binding.tabsPanel.viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                    // The tip list is rebuilt from string resources on every rebuild, always six
                    // entries in this fixed order.
                    ArrayList<String> tips = new ArrayList<>();
                    tips.add(arRulerActivity.getString(R.string.tip_point_camera));
                    tips.add(arRulerActivity.getString(R.string.tip_move_slowly));
                    tips.add(arRulerActivity.getString(R.string.tip_good_light));
                    tips.add(arRulerActivity.getString(R.string.tip_avoid_plain_surfaces));
                    tips.add(arRulerActivity.getString(R.string.tip_keep_distance));
                    tips.add(arRulerActivity.getString(R.string.tip_tap_to_add));
                    ArTipsAdapter arTipsAdapter = new ArTipsAdapter(arRulerActivity, tips);
                    // The adapter must be set before the mediator steps below, which throw
                    // IllegalStateException when the pager has no adapter.
                    arRulerActivity.binding.tabsPanel.viewPager.setAdapter(arTipsAdapter);
                    // Attach the tab indicator to the tips pager
                    TabLayout tabLayout = arRulerActivity.binding.tabsPanel.tabLayout;
                    ViewPager2 viewPager2 = arRulerActivity.binding.tabsPanel.viewPager;
                    TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, new HelperDispatcher(5));
                    if (mediator.attached) {
                        throw new IllegalStateException("TabLayoutMediator is already attached");
                    }
                    mediator.adapter = viewPager2.getAdapter();
                    if (mediator.adapter == null) {
                        throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                    }
                    mediator.attached = true;
                    // Drops the two page callbacks of the previous rebuild, the only ones on the
                    // tips pager, so they do not pile up.
                    viewPager2.c.a.clear();
                    viewPager2.registerOnPageChangeCallback(new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout));
                    TabLayoutMediator.ViewPagerOnTabSelectedListener tabListener =
                            new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager2);
                    // The list is checked before adding, so a listener equal to tabListener is not
                    // added twice.
                    ArrayList<TabLayout.BaseOnTabSelectedListener> selectedListeners = tabLayout.selectedListeners;
                    if (!selectedListeners.contains(tabListener)) {
                        selectedListeners.add(tabListener);
                    }
                    TabLayoutMediator.PagerAdapterObserver observer = mediator.new PagerAdapterObserver();
                    mediator.adapter.registerAdapterDataObserver(observer);
                    mediator.populateTabsFromPagerAdapter();
                    // Moves the indicator to the pager's current page with a zero offset.
                    tabLayout.setScrollPosition(viewPager2.getCurrentItem(), 0.0f, true, true, true);
                    // Each page change restarts the auto-scroll timer.
                    arRulerActivity.binding.tabsPanel.viewPager.registerOnPageChangeCallback(new ArRulerPageChangeListener(arRulerActivity));
                    return;
                }
                // Leaving the guide state cancels the pending update, so the tips timer does not
                // keep running while the tools are shown.
                handler.removeCallbacks(runnable);
                int i = Theme.pressCount;
                // Only press counts 6 and 8 show the result frame; a count of 7 or 0, for example,
                // hides it.
                if (i != 6 && i != 8) {
                    arRulerActivity.binding.resultFrame.setVisibility(View.GONE);
                } else {
                    arRulerActivity.binding.resultFrame.setVisibility(View.VISIBLE);
                }
                // The bottom bar appears once at least one point is stored on the main controller.
                if (arRulerActivity.getMainController().points.size() == 0) {
                    arRulerActivity.binding.bottomBar.setVisibility(View.GONE);
                } else {
                    arRulerActivity.binding.bottomBar.setVisibility(View.VISIBLE);
                }
                ArrayList<AnchorRecord> anchors = arRulerActivity.getMainController().anchors;
                // A null anchor list maps to -1, so it takes the same hidden path as an empty
                // list; the snap button shows only for one or more anchors.
                if (anchors != null) {
                    i = anchors.size();
                } else {
                    i = -1;
                }
                if (i > 0) {
                    arRulerActivity.binding.snapButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    arRulerActivity.binding.snapButton.setVisibility(View.GONE);
                    return;
                }
            default:
                v8_2.A((v8_2) this.target, this.visible);
                return;
        }
    }
}
