package app.ruler.callbacks

import app.ruler.dialog.FlashSaleFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import y2.g_2

/**
 * Product details for the flash sale dialog that sells the lifetime product itself. Every answered
 * product is kept; the lifetime one becomes the product to buy, and its formatted price, micros
 * and currency are handed to the dialog (flashSalePrice, timerStart, purchaseToken), which
 * UiUpdateTask 1 then shows on the UI thread.
 */
class ProductDetailsCallback(private val fragment: FlashSaleFragment) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, productDetails: List<g_2>) {
        // 0 is BillingResponseCode.OK; on failure the dialog's product state stays as it was.
        if (result.responseCode != 0) return
        for (details in productDetails) {
            // Added before the filter, so listeners holds every returned product.
            fragment.listeners.add(details)
            val offer = details.a()
            // Products other than settingsTag, or without an offer, never become the product to
            // buy.
            if (details.c != fragment.settingsTag || offer == null) continue
            fragment.productListener = details
            fragment.flashSalePrice = offer.a
            fragment.timerStart = offer.b
            fragment.purchaseToken = offer.c
            fragment.activity?.runOnUiThread(UiUpdateTask(fragment, 1))
        }
    }
}
