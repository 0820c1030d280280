package app.ads

import android.view.View
import android.widget.FrameLayout
import com.thanhlv.ads.lib.TemplateNativeView

/** A full-screen native ad was bound to its template: both are made visible, then onSuccess runs. */
class ShowAdOnSuccessAction(
    private val container: FrameLayout,
    private val adView: TemplateNativeView,
    private val onSuccess: () -> Any?
) : () -> Unit {
    override fun invoke() {
        // An earlier failure hides the slot and the template, so both are shown again here.
        container.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
        onSuccess()
    }
}
