package app.ruler.callbacks

import android.view.View
import app.ads.PreferencesHelper
import app.ruler.dialog.FlashSaleFragment
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity

/**
 * Kind 1: the start button of the flash sale dialog. A sale opened from the subscription screen
 * (with a sale product id) buys that product there; otherwise the dialog sells the lifetime
 * in-app product through its own billing client. Pro users buy nothing.
 */
class StartPlanClick(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = target as FlashSaleFragment
                val activity = fragment.requireActivity()
                // Checked first, so a pro user never starts either purchase.
                if (PreferencesHelper.isProUser(activity)) return
                // An empty flashSaleId means this dialog sells the lifetime product itself.
                if (fragment.flashSaleId != "") {
                    (activity as? SubscriptionsActivity)?.launchPurchaseFlow(fragment.flashSaleId)
                    return
                }
                // No purchase starts until the lifetime product details have arrived and a billing
                // client exists.
                val details = fragment.productListener as? y2.g_2 ?: return
                val client = fragment.billingClient ?: return
                val flowParams = y2.e_2.a_2()
                // A single product in the flow: the lifetime one.
                flowParams.a = arrayListOf(y2.e_2.b_2.a_2().b(details).a())
                client.launchBillingFlow(activity, flowParams.a())
            }
        }
    }
}
