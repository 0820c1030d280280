/*
 * Feeds the rewarded load result into RewardedAdapter. On failure it clears the stored ad and
 * reports to loadCallback. On success it stores the returned mediation callback and the ad, then
 * registers the adapter for the ad's full-screen events.
 */
package admob.adapter

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    val adapter: RewardedAdapter
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        adapter.log("ad load failed due to $adError")
        adapter.rewardedAd = null
        adapter.loadCallback.onFailure(adError)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        adapter.log("ad loaded")
        adapter.rewardedCallback = adapter.loadCallback.onSuccess(adapter)
        adapter.rewardedAd = ad
        ad?.run {
            fullScreenContentCallback = adapter
        }
    }
}
