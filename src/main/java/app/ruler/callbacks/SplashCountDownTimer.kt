/*
 * Counts down the splash screen for 3.2 s, ticking every second, and on each tick stores the whole
 * seconds left on the activity. On finish, it sets the count to 0 and calls `send` if ads may be
 * requested, if no ad is being awaited, or if an ad has loaded.
 */
package app.ruler.callbacks

import android.os.CountDownTimer
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import java.util.concurrent.TimeUnit

/**
 * Splash screen countdown; when it finishes, the splash screen may move on.
 */
class SplashCountDownTimer(val activity: SplashActivity) :
    CountDownTimer(3200L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        println("jdoe splassssss onTick ---- $millisUntilFinished")
        // `toSeconds` truncates, so adding 1 rounds up. For example, 2150 ms becomes 2 + 1 = 3.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
        activity.remainingSeconds = seconds
    }

    override fun onFinish() {
        activity.remainingSeconds = 0
        println("jdoe splassssss onFinish ---- ${activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()}")
        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds() || !activity.isWaitingForAd || activity.isAdLoaded) {
            activity.send()
        }
    }
}
