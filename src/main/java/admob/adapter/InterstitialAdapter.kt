/*
 * Serves both as the mediation interstitial ad handed to the host and as the full-screen content
 * callback of the loaded AdManagerInterstitialAd. On a successful load, InterstitialLoadCallback
 * fills interstitialCallback and interstitialAd and registers this object for full-screen events.
 * showAd and every event handler here therefore depend on that load having happened first. Each
 * full-screen event is logged and passed on to the matching mediation callback method.
 */
package admob.adapter

import logging.AdapterLogger
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

class InterstitialAdapter(
    val adConfiguration: MediationInterstitialAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
) : FullScreenContentCallback(), MediationInterstitialAd {
    var adUnitId: String = ""
    /**
     * Set by InterstitialLoadCallback.onAdLoaded and unset until then.
     */
    lateinit var interstitialCallback: MediationInterstitialAdCallback
    lateinit var interstitialAd: AdManagerInterstitialAd
    fun log(message: String) {
        AdapterLogger.log("[Interstitial/${adUnitId}] $message")
    }
    override fun showAd(context: Context) {
        log("ad is showing")
        // The context must be an Activity, because any other Context makes this cast throw.
        interstitialAd.show(context as Activity)
    }
    override fun onAdClicked() {
        log("ad clicked")
        interstitialCallback.reportAdClicked()
    }
    override fun onAdDismissedFullScreenContent() {
        log("fullscreen ad content dismissed by user")
        interstitialCallback.onAdClosed()
    }
    /**
     * A show failure is reported to interstitialCallback; the load already succeeded.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        log("fullscreen ad content failed to show due to $adError")
        interstitialCallback.onAdFailedToShow(adError)
    }
    override fun onAdImpression() {
        log("ad impression is recorded")
        interstitialCallback.reportAdImpression()
    }
    override fun onAdShowedFullScreenContent() {
        log("fullscreen ad content is shown")
        interstitialCallback.onAdOpened()
    }
}
