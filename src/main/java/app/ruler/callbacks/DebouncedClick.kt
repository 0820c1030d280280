/*
 * A debounced click listener that chooses one of three actions by the protectedTarget code it was
 * built with, then casts target to the type that code needs. If the code and the target do not
 * match, the cast throws ClassCastException.
 */
package app.ruler.callbacks

import android.content.Intent
import app.measure.menu.MeasureListFragment
import app.rating.DebouncedClickListener
import app.notifications.AnalyticsTracker
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity

class DebouncedClick : DebouncedClickListener {

    val protectedTarget: Int
    val target: Any

    /**
     * Keeps the superclass's default debounce argument; the caller must pass a target that matches
     * the code.
     */
    constructor(target: Any, protectedTarget: Int) : super() {
        this.protectedTarget = protectedTarget
        this.target = target
    }

    /**
     * Fixes the code to 1 for purchase clicks and passes 1000L to the superclass.
     */
    constructor(activity: SubscriptionsActivity) : super(1000L) {
        protectedTarget = 1
        target = activity
    }

    override fun onDebouncedClick() {
        // Code 0 is the AR ruler screen and logs two events before opening subscriptions. Code 1
        // buys the selected product. Every other value, negatives included, treats target as the
        // measure list fragment.
        when (protectedTarget) {
            0 -> {
                val activity = target as ArRulerActivity
                AnalyticsTracker.getInstance(activity).track("android_click_unlock_ar")
                AnalyticsTracker.getInstance(activity).track("android_click_premium")
                val intent = Intent(activity, SubscriptionsActivity::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                val activity = target as SubscriptionsActivity
                activity.launchPurchaseFlow(activity.selectedProductId)
            }
            else -> {
                val fragment = target as MeasureListFragment
                val context = fragment.requireContext()
                AnalyticsTracker.getInstance(context).track("android_click_quick_more")
                fragment.openRuler(-1)
            }
        }
    }
}
