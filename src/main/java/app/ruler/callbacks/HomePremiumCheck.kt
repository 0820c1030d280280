/*
 * On a debounced click from the home screen, reads SETTINGS_IS_PRO from the private settings
 * preferences (a missing key counts as false) and only for non-pro users logs a premium click and
 * opens the subscriptions screen.
 */
package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import app.rating.DebouncedClickListener
import app.notifications.AnalyticsTracker
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity

class HomePremiumCheck(val activity: HomeActivity) : DebouncedClickListener() {

    override fun onDebouncedClick() {
        val context = activity as Context
        val isPro = context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)
        if (!isPro) {
            AnalyticsTracker.getInstance(context).track("android_click_premium")
            val intent = Intent(context, SubscriptionsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
