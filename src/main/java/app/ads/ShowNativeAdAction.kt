package app.ads

import android.view.View
import android.widget.FrameLayout
import com.thanhlv.ads.lib.TemplateNativeView

/**
 * Runs once a freshly loaded native ad is bound to its template: the slot becomes visible, the
 * template is the manager's current native view and the ad is recorded as shown.
 */
class ShowNativeAdAction(
    private val container: FrameLayout,
    private val templateView: TemplateNativeView,
    private val adManager: AdManager
) : () -> Unit {
    override fun invoke() {
        container.visibility = View.VISIBLE
        // Always points at the latest template, replacing any earlier one.
        adManager.nativeView = templateView
        // nativeAd may be null; register ignores null and repeats, so running this twice records
        // the ad once.
        NativeAdCache.register(templateView.nativeAd)
    }
}
