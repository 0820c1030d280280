/*
 * Two ad callbacks chosen by kind. Kind 0 marks an ad as on screen and counts it for the bubble
 * level. Any other kind is the completion HomeToolLauncher uses for the angle-unit ruler's ad: it
 * opens the physical ruler from home and clears ARRulerApp.isAdShowing.
 */
package app.ruler.callbacks

import android.content.Intent
import app.rating.incrementAdCounter
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.BaseActivity
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity

/** [kind]=0 records a shown ad on the bubble level; otherwise opens the physical ruler from home. */
class ToolLaunchAction(private val baseActivity: BaseActivity, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                        val bubbleLevel = baseActivity as BubbleLevelActivity
                        ARRulerApp.isAdShowing = true
                        incrementAdCounter(bubbleLevel) }
            else -> {
                // This cast only checks the type. A BaseActivity that is not a HomeActivity throws
                // ClassCastException here, before any activity is started.
                baseActivity as HomeActivity
                baseActivity.startActivity(Intent(baseActivity, PhysicalRulerActivity::class.java))
                ARRulerApp.isAdShowing = false
            }
        }
    }
}
