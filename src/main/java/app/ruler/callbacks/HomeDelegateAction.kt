package app.ruler.callbacks

import com.appsflyer.internal.AFc1eSDK
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import app.rating.incrementAdCounter
import app.ads.AdLoader2

/** Action chosen by [kind]: 0 runs the after-ad steps on the home screen, any other value delegates to AppsFlyer. */
class HomeDelegateAction(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as HomeActivity
                // The flag is set before the next ad loads, marking that an ad has just been
                // shown.
                ARRulerApp.isAdShowing = true

                // Load next ad
                AdLoader2.load(activity)

                // Each time this step runs, the shared ad counter goes up by one, advancing the
                // cooldown.
                incrementAdCounter(activity)
                Unit
            }
            else -> AFc1eSDK.a(target as AFc1eSDK)
        }
    }
}
