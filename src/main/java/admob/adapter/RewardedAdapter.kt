/*
 * Acts as the mediation rewarded ad handed to the host and as the full-screen content callback of
 * the loaded RewardedAd. RewardedLoadCallback stores the ad and the mediation callback after a
 * load. showAd checks for an Activity context and a ready ad before showing, then passes any
 * earned reward on. Both references are nullable, so an event that arrives without a callback is
 * only logged. The ad is cleared once it is dismissed or fails to show.
 */
package admob.adapter

import logging.AdapterLogger
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdapter(
    val adConfiguration: MediationRewardedAdConfiguration,
    val loadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
) : FullScreenContentCallback(), MediationRewardedAd {
    var adUnitId: String = ""
    var rewardedCallback: MediationRewardedAdCallback? = null
    var rewardedAd: RewardedAd? = null
    fun log(message: String) {
        AdapterLogger.log("[Rewarded/${adUnitId}] $message")
    }
    override fun onAdClicked() {
        log("ad clicked")
        rewardedCallback?.reportAdClicked()
    }
    override fun onAdDismissedFullScreenContent() {
        log("fullscreen ad content dismissed by user")
        // Cleared so that a second showAd call reports the ad as not ready instead of showing the
        // already-used ad.
        rewardedAd = null
        rewardedCallback?.onAdClosed()
    }
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        log("fullscreen ad content failed to show due to $adError")
        rewardedAd = null
        rewardedCallback?.onAdFailedToShow(adError)
    }
    override fun onAdImpression() {
        log("ad impression is recorded")
        rewardedCallback?.reportAdImpression()
    }
    override fun onAdShowedFullScreenContent() {
        log("fullscreen ad content is shown")
        rewardedCallback?.onAdOpened()
    }
    override fun showAd(context: Context) {
        log("ad is showing")
        if (context !is Activity) {
            log("ad failed to show as there was no activity context.")
            rewardedCallback?.onAdFailedToShow("ad failed to show as there was no activity context.")
            return
        }
        // A local copy makes the null check and the show call see the same ad, even if the field
        // is cleared in between.
        val rewardedAdCopy = rewardedAd
        if (rewardedAdCopy == null) {
            log("ad failed to show as the rewarded ad wasn't ready yet.")
            rewardedCallback?.onAdFailedToShow("ad failed to show as the rewarded ad wasn't ready yet.")
            return
        }
        rewardedAdCopy.show(context) { rewardItem ->
            log("ad rewarded user")
            rewardedCallback?.onUserEarnedReward(rewardItem)
        }
    }
}
