/*
 * Ends one language-screen native load. The loading flag is cleared whatever the result. A failure
 * either starts the next id into the same template or hides the slot through onFailed.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.thanhlv.ads.lib.TemplateNativeView
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity

/** Load result of AdManager.loadLangNativeAd, with the same id order as NativeAdLoadListener. */
class LangNativeAdLoadListener(
    private val adManager: AdManager,
    private val type: Int,
    private val context: ChangeLanguageActivity,
    private val baseView: TemplateNativeView,
    private val onLoaded: ShowNativeLangAction,
    private val onFailed: HideAdOnFailAction
) : AdListener() {
    override fun onAdLoaded() {
        adManager.langLoading = false
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adManager.langLoading = false
        // Type 1 moves on to 2, and 2 moves on to 3. Type 3 or any other value ends the chain, so
        // one slot makes at most three loads.
        if (type == 1 || type == 2) {
            adManager.loadLangNativeAd(context, baseView, type + 1, onLoaded, onFailed)
        } else {
            onFailed()
        }
    }
}
