package services

import app.ads.AdLoader2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Reports the revenue of a paid impression of the app-open ad (kind 8), with the same parameters
 * the interstitial listener sends.
 */
class AdPaidListener(private val ad: AppOpenAd, kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // Country and placement are fixed strings; they are not read from the device or the ad.
        val params = hashMapOf("country" to "US", "ad_unit" to ad.adUnitId, "ad_type" to "AppOpen", "placement" to "place")
        AdLoader2.trackRevenue(params, value)
    }
}
