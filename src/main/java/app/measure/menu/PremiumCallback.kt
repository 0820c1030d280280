/*
 * Handles the premium choices of a ToolTutorialDialog for MeasureListFragment. Learn more opens
 * SubscriptionsActivity and logs the click first unless the context is a GrantPermissionActivity.
 * Cancel does nothing.
 */
package app.measure.menu

import app.notifications.AnalyticsTracker
import android.content.Intent
import app.ruler.callbacks.AppConstants
import app.ruler.dialog.ToolTutorialDialog
import com.zalnovex.arruler.tapemeasure.ui.GrantPermissionActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity

class PremiumCallback(private val fragment: MeasureListFragment) : ToolTutorialDialog.PremiumActionListener {
    override fun onConfirm() {
        // The ruler opens only while the purchase entry at selectedIndex has a positive count, and
        // selectedIndex must be within purchaseList.
        if (AppConstants.purchaseList[fragment.selectedIndex].count > 0) {
            fragment.openRuler(fragment.selectedIndex)
        }
    }

    override fun onLearnMore() {
        val context=fragment.requireContext()
        if(context !is GrantPermissionActivity) AnalyticsTracker.getInstance(context).logEvent("android_click_premium")
        context.startActivity(Intent(context, SubscriptionsActivity::class.java))
    }

    override fun onCancel() {

    }
}
