/*
 * Reacts to SplashActivity's consent form closing and to its purchase query. A form error marks
 * consent as checked, ads load only when consent allows requests, and the activity moves on once
 * startTime is not positive. Purchases are handed over only for an OK response.
 */
package app.ruler.callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import com.google.android.ump.FormError

class SplashConsentListener(val activity: SplashActivity) : PurchasesResponseListener {
    fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            activity.consentChecked = true
        }

        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            activity.loadAds()
        }

        if (activity.startTime <= 0L) {
            activity.proceedToNext()
        }
    }

    override fun onQueryPurchasesResponse(billingResult111: BillingResult, list2: List<Purchase>) {
        if (billingResult111.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.handlePurchases(list2)
        }
    }
}
