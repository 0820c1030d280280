package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen events of the interstitial AdManager.showInterstitialAd shows. An interstitial shows
 * only once, so the manager's slot is freed as soon as it is on screen and onPresent may load the
 * next one. Once it is gone, the loading dialog is dismissed and onCloseAd runs at once (the
 * native full-screen ad of android_native_full_after_inter is AdManager's fallback for no ad).
 */
class InterstitialContentCallback(
    private val adManager: AdManager,
    private val config: AdConfig?,
    private val isRemote: Boolean,
    private val onCloseAd: () -> Unit,
    private val activity: Activity,
    private val onPresent: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        // Cleared before onPresent, so a load that onPresent starts can fill the slot.
        adManager.interstitial = null
        onPresent()
    }

    /** The capping time of android_capping_time_ad_full counts from here. */
    override fun onAdDismissedFullScreenContent() {
        // Set before close, so onCloseAd already sees the new time.
        AdManager.lastShownAt = System.currentTimeMillis()
        close()
    }

    /** Nothing was shown: the same ids are loaded again for the next chance. */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Cleared before the reload so the new load can take the slot.
        adManager.interstitial = null
        adManager.loadInterstitial(config, {}, {})
        close()
    }

    private fun close() {
        val dialog = adManager.loadingDialog
        // Skipped when the dialog is not added; state loss is allowed because the activity may be
        // stopped behind the ad.
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        // Runs after a dismiss and after a failed show alike, so the caller moves on in both
        // cases.
        onCloseAd()
    }
}
