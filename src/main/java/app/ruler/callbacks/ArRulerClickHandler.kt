/*
 * Routes the three buttons of the tool tutorial dialog on the AR ruler screen. Learn more logs a
 * premium click and opens subscriptions, confirm refreshes the selected tool's icon, and cancel
 * hides the camera frame.
 */
package app.ruler.callbacks

import android.content.Intent
import android.view.View
import app.notifications.AnalyticsTracker
import app.ruler.dialog.ToolTutorialDialog
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity

class ArRulerClickHandler(val activity: ArRulerActivity) : ToolTutorialDialog.PremiumActionListener {

    override fun onLearnMore() {
        AnalyticsTracker.getInstance(activity).track("android_click_premium")
        val intent = Intent(activity, SubscriptionsActivity::class.java)
        activity.startActivity(intent)
        // Hides the camera frame once the subscriptions screen has been started, the same as
        // cancel does.
        activity.binding.cameraFrame.visibility = View.GONE
    }

    override fun onConfirm() {
        val item = MeasureRepository.tools[activity.selectedTool]
        // The icon is refreshed only when the selected tool's count is above zero; at zero the
        // click changes nothing.
        if (item.count > 0) activity.updateToolIcon(activity.selectedTool)
    }

    override fun onCancel() {
        activity.binding.cameraFrame.visibility = View.GONE
    }
}
