/*
 * Runs a step chosen by kind when invoked with no arguments. Kind 0 hides a view of a
 * BubbleLevelActivity. Kind 1 marks an ad as showing and bumps the ad counter. Any other kind
 * treats the target as a MeasureListFragment. A target whose type does not match the kind fails
 * its cast.
 */
package app.ruler.callbacks

import app.ads.AdLoader2
import app.measure.menu.MeasureListFragment
import app.rating.incrementAdCounter
import utils.ViewVisibilityUtil
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity

class ActionCallback(
    private val target: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { // BubbleLevelActivity
                val activity = target as BubbleLevelActivity
                ViewVisibilityUtil.hide(activity.binding.frame)
            }
            1 -> { // SplashActivity
                val activity = target as SplashActivity
                ARRulerApp.isAdShowing = true
                incrementAdCounter(activity)
            }
            else -> { // MeasureListFragment
                val fragment = target as MeasureListFragment
                ARRulerApp.isAdShowing = true
                // requireContext throws if the fragment is not attached, so this branch must run
                // while the fragment is attached.
                AdLoader2.notifyAction(fragment.requireContext())
                incrementAdCounter(fragment.requireContext())
            }
        }
    }
}
