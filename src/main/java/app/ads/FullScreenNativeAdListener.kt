package app.ads

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.thanhlv.ads.lib.TemplateNativeView
import com.zalnovex.arruler.tapemeasure.ui.OnboardActivity

/**
 * Load result of the full-screen native load, which has no fallback id: a failure hides the
 * template (and its spinner) and reports at once, unless the onboarding screen is already closing.
 */
class FullScreenNativeAdListener(
    private val adManager: AdManager,
    private val context: OnboardActivity,
    private val baseView: TemplateNativeView,
    private val onFailed: HideAdAndFailAction
) : AdListener() {
    override fun onAdLoaded() {
        // Cleared on both outcomes, so fullScreenLoading is false once any result arrives.
        adManager.fullScreenLoading = false
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adManager.fullScreenLoading = false
        baseView.visibility = View.GONE
        // The template is hidden either way; only a finishing onboarding screen is not told.
        if (!context.isFinishing) onFailed()
    }
}
