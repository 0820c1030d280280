package app.ruler.callbacks

import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity

/**
 * Stops the splash timer and moves on from the splash screen.
 * Field 'timer' holds primary target; 'activity' holds secondary target.
 */
class SplashTimeoutAction(val timer: SplashCountDownTimer, val activity: SplashActivity) :
    Function0<Unit> {

    override fun invoke() {
        // The timer is stopped first so it cannot fire again and trigger a second navigation.
        timer.cancel()
        ARRulerApp.isAdShowing = false
        activity.isTimedOut = true
        activity.goToNextScreen()
    }
}
