/*
 * Three ad-related actions selected by kind. Kind 1 is the ad-shown callback that HomeToolLauncher
 * passes for the physical ruler and bubble level ads. Kind 0 clears the shared
 * ARRulerApp.isAdShowing flag that kind 1 sets.
 */
package app.ruler.callbacks

import android.view.View
import app.ads.AdLoader2
import app.ads.AdNativeFullDialog
import app.rating.incrementAdCounter
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** By [kind]: 0 closes the bubble level, 1 records a shown ad on home, otherwise closes the native ad dialog. */
class ScreenActionHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val activity = target as HomeActivity
                // This marks an ad as on screen, starts loading the next ad through AdLoader2, and
                // increments the ad counter.
                ARRulerApp.isAdShowing = true
                AdLoader2.loadAd(activity)
                incrementAdCounter(activity)
            }
            0 -> {
                (target as BubbleLevelActivity).finish()
                ARRulerApp.isAdShowing = false
            }
            else -> {
                val dialog = target as AdNativeFullDialog
                val binding = dialog.binding
                // The ad container is hidden before the optional close callback runs.
                // dismissAllowingStateLoss then closes the dialog without throwing if its state is
                // already saved.
                binding.adContainer.visibility = View.GONE
                dialog.onCloseCallback?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
