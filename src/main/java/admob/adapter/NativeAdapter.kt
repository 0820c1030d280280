/*
 * Relays AdListener events for a native ad to a MediationNativeAdCallback and logs each one with
 * the adUnitId prefix. Load failures go straight to loadCallback, while every other event uses
 * nativeAdCallback. Nothing in this class assigns nativeAdCallback, so it must be set from outside
 * before any of those events arrive.
 */
package admob.adapter

import logging.AdapterLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration

class NativeAdapter(
    val adConfiguration: MediationNativeAdConfiguration,
    val loadCallback: MediationAdLoadCallback<com.google.android.gms.ads.mediation.UnifiedNativeAdMapper, MediationNativeAdCallback>
) : AdListener() {
    /**
     * Empty until it is set from outside, and used only in log prefixes.
     */
    var adUnitId: String = ""
    /**
     * Read by every event handler except onAdFailedToLoad, and reading it before assignment
     * throws.
     */
    lateinit var nativeAdCallback: MediationNativeAdCallback
    fun log(msg: String) {
        AdapterLogger.log("[NativeAd/${adUnitId}] $msg")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        log("ad clicked")
        nativeAdCallback.reportAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        log("ad closed")
        nativeAdCallback.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        log("ad load failed due to $loadAdError")
        loadCallback.onFailure(loadAdError)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        log("ad impression recorded")
        nativeAdCallback.reportAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        log("ad loaded")
        nativeAdCallback.onAdOpened()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        log("ad opened")
        nativeAdCallback.onAdOpened()
    }
}
