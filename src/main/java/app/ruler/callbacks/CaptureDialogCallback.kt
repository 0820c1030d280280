/*
 * Runs one of two steps when invoked, chosen by kind. Kind 0 marks an ad as showing, starts
 * loading one for the activity and counts it. Every other kind finishes the activity and clears
 * the mark.
 */
package app.ruler.callbacks

import app.ads.AdLoader2
import app.rating.incrementAdCounter
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity

class CaptureDialogCallback(
    val activity: ShowCaptureActivity,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The flag is raised before the load starts and is cleared only by the other kind,
                // after finish().
                ARRulerApp.isAdShowing = true
                AdLoader2.loadAd(activity)
                incrementAdCounter(activity)
            }
            else -> {
                activity.finish()
                ARRulerApp.isAdShowing = false
            }
        }
    }
}
