/*
 * Runs one of two navigation steps picked by kind, and each step clears the app-wide ad-showing
 * flag afterwards.
 */
package app.ruler.callbacks

import android.content.Intent
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.BaseActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity

/** Action chosen by [kind]: 0 opens the physical ruler from home, any other value closes the capture screen. */
class MenuNavigationAction(private val activity: BaseActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs a HomeActivity and every other kind needs a ShowCaptureActivity; a
                // mismatched activity throws on the cast before the flag is reset.
                val home = activity as HomeActivity
                home.startActivity(Intent(home, PhysicalRulerActivity::class.java))
                ARRulerApp.isAdShowing = false
            }

            else -> {
                val capture = activity as ShowCaptureActivity
                capture.finish()
                ARRulerApp.isAdShowing = false
            }
        }
    }
}
