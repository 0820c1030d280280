package app.ruler.callbacks

import android.content.Intent
import android.view.View
import app.ruler.analytics.AnalyticsTracker
import app.ruler.dialogs.PremiumDialog
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity

class ArRulerClickHandler(val activity: ArRulerActivity) : PremiumDialog.PremiumActionListener {

    override fun onUpgradeRequested() {
        AnalyticsTracker.getInstance(activity).track("android_click_premium")
        val intent = Intent(activity, SubscriptionsActivity::class.java)
        activity.startActivity(intent)
        activity.binding.bannerView.visibility = View.GONE
    }

    override fun onItemClicked() {
        val item = RulerTools.tools[activity.selectedTool]
        if (item.count > 0) activity.applyTool(activity.selectedTool)
    }

    override fun hideBanner() {
        activity.binding.bannerView.visibility = View.GONE
    }
}
