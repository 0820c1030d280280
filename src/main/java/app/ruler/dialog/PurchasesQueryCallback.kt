package app.ruler.dialog

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Kind 0: the in-app purchases the flash sale dialog finds on resume. A bought one is handed to
 * the dialog's acknowledgement, which skips those already acknowledged.
 */
class PurchasesQueryCallback(private val target: Any, private val kind: Int) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        when (kind) {
            0 -> {
                val fragment = target as FlashSaleFragment
                // 0 is OK; on any other code nothing is acknowledged.
                if (result.responseCode != 0) return
                for (purchase in purchases) {
                    // Pending purchases are skipped until a later query finds them purchased.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) fragment.acknowledgePurchase(purchase)
                }
            }
        }
    }
}
