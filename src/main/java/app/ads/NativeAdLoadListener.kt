package app.ads

import android.content.Context
import app.ruler.callbacks.ActionFunction
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.thanhlv.ads.lib.TemplateNativeView

/**
 * Load result of AdManager.loadNativeAd. The ids are tried in order: a failure on type 1 or 2 loads
 * the next id into the same template; a failure on the third (or any other type) hands the slot
 * back through onFailed. A success needs nothing more here: the ad listener has bound it already.
 */
class NativeAdLoadListener(
    private val adManager: AdManager,
    private val type: Int,
    private val context: Context,
    private val baseView: TemplateNativeView,
    private val onLoaded: ShowNativeAdAction,
    private val onFailed: ActionFunction
) : AdListener() {
    override fun onAdLoaded() {
        // Cleared on success as well as failure, so nativeLoading never stays set after a result.
        adManager.nativeLoading = false
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adManager.nativeLoading = false
        // Starting at type 1, a slot can cost three requests, and only the third failure reaches
        // onFailed.
        if (type == 1 || type == 2) {
            adManager.loadNativeAd(context, baseView, type + 1, onLoaded, onFailed)
        } else {
            onFailed()
        }
    }
}
