/*
 * Starts the AR ruler from the home screen with the clickPlus action set on the intent, then
 * clears the app-wide ad-showing flag.
 */
package app.ruler.callbacks

import android.content.Intent
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity

/** Opens the AR ruler with the "clickPlus" action. */
class OpenArRulerAction(private val activity: HomeActivity) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, ArRulerActivity::class.java)
        intent.setAction("clickPlus")
        activity.startActivity(intent)
        ARRulerApp.isAdShowing = false
    }
}
