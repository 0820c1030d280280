package app.ruler.callbacks

import android.view.View
import android.widget.FrameLayout
import app.rating.incrementAdCounter
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity

/**
 * Two-argument callback; action 0 expects a SplashCountDownTimer and a SplashActivity, any other value a
 * FrameLayout and a no-argument function.
 */
class ActionFunction(val action: Int, val item1: Any, val item2: Any) :
    Function0<Unit> {
    override fun invoke() {
        when(action) {
            0 -> {
                (item1 as SplashCountDownTimer).cancel()
                ARRulerApp.isAdShowing = true
                (item2 as SplashActivity).isReady = true
                incrementAdCounter(item2)
            }
            else -> {
                (item1 as FrameLayout).visibility = View.GONE
                (item2 as Function0<*>).invoke()
            }
        }
    }
}
