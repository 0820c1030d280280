/*
 * Opens the bubble level from the home screen, then clears ARRulerApp.isAdShowing.
 * HomeToolLauncher passes it as the completion of the ad shown before the bubble level.
 */
package app.ruler.callbacks

import android.content.Intent
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

class OpenBubbleLevelAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, BubbleLevelActivity::class.java))
        ARRulerApp.isAdShowing = false
    }
}
