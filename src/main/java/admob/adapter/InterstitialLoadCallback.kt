/*
 * Receives the interstitial load result and wires it into the InterstitialAdapter. Failures go to
 * the mediation loadCallback. On success it stores the returned callback and the ad, then makes
 * the adapter the ad's full-screen content callback.
 */
package admob.adapter

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialLoadCallback(
    val adapter: InterstitialAdapter
) : AdManagerInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        adapter.log("ad load failed due to $adError")
        adapter.loadCallback.onFailure(adError)
    }
    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
        adapter.log("ad loaded")
        adapter.interstitialCallback = adapter.loadCallback.onSuccess(adapter)
        adapter.interstitialAd = ad
        ad.fullScreenContentCallback = adapter
    }
}
