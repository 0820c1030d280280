package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import app.notifications.AnalyticsTracker
import app.ruler.dialog.FlashSaleFragment
import app.ruler.model.PurchaseEvent
import com.android.billingclient.api.Purchase
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/**
 * Answer to the flash sale's acknowledgement of a purchase. Only an acknowledged purchase in the
 * PURCHASED state makes the app pro: SETTINGS_IS_PRO and CURRENT_SUB are stored, the purchase is
 * logged with the product's price, the dialog closes and Home is refreshed with upgrade_premium.
 * Nothing is stored once the dialog has left its screen.
 */
class AcknowledgeResultCallback(
    private val fragment: FlashSaleFragment,
    private val purchase: Purchase
) : y2.a_2 {
    override fun a(billingResult: com.android.billingclient.api.a_2) {
        // A nonzero a, or a purchase that is pending or in any other state, stores nothing.
        if (billingResult.a != 0 || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val activity = fragment.activity ?: return
        // With an empty product list, fragment.settingsTag is stored as the subscription instead.
        val productId = purchase.products.firstOrNull() ?: fragment.settingsTag
        activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
            .putBoolean("SETTINGS_IS_PRO", true)
            .putString("CURRENT_SUB", productId)
            .apply()
        // timerStart holds the lifetime product's price in micros once its details arrived.
        AnalyticsTracker.getInstance(activity).log(PurchaseEvent(productId, "default", fragment.timerStart / 1000000.0))
        // runOnUiThread runs the block at once when already on the main thread, and otherwise
        // posts it there.
        activity.runOnUiThread {
            fragment.timer?.cancel()
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
            val intent = Intent(activity, HomeActivity::class.java)
            intent.action = "upgrade_premium"
            // An existing Home is reused through onNewIntent, and the activities above it are
            // closed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }
}
