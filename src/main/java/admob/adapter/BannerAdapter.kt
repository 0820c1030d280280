/*
 * Bridges an AdManagerAdView's AdListener events to the mediation callbacks for a banner. The load
 * outcome goes to loadCallback: on success this object is handed over and the returned banner
 * callback is stored, and on failure the LoadAdError is forwarded. Later click, impression, open
 * and close events are relayed through that stored callback, and each is logged with the adUnitId
 * prefix.
 */
package admob.adapter

import logging.AdapterLogger
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

class BannerAdapter(
    val adConfiguration: MediationBannerAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
) : AdListener(), MediationBannerAd {
    var adUnitId: String = ""
    /**
     * Assigned only in onAdLoaded, so an event that arrives before a successful load would throw
     * when this is read.
     */
    lateinit var bannerAdCallback: MediationBannerAdCallback
    /**
     * Must be assigned before the host calls getView, because reading an unset lateinit throws.
     */
    lateinit var adManagerAdView: AdManagerAdView
    fun log(message: String) {
        AdapterLogger.log("[Banner/${adUnitId}] $message")
    }
    override fun getView(): View {
        return adManagerAdView
    }
    override fun onAdClicked() {
        super.onAdClicked()
        log("ad clicked")
        bannerAdCallback.reportAdClicked()
    }
    override fun onAdClosed() {
        super.onAdClosed()
        log("ad closed")
        bannerAdCallback.onAdClosed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        log("ad load failed due to $adError")
        loadCallback.onFailure(adError)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        log("ad impression recorded")
        bannerAdCallback.reportAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        log("ad loaded")
        bannerAdCallback = loadCallback.onSuccess(this)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        log("ad opened")
        bannerAdCallback.onAdOpened()
    }
}
