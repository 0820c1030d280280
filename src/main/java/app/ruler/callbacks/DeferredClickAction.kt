package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import app.ads.AdManager
import app.notifications.AnalyticsTracker
import app.measure.menu.MeasureListFragment
import app.rating.DebouncedClickListener
import app.rating.incrementAdCounter
import app.rating.isAdCooldownOver
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.firebase.analytics.FirebaseAnalytics

/** Click action chosen by [kind]: 0 leaves the subscriptions screen, any other value opens the bubble level, behind an interstitial for non-pro users. */
class DeferredClickAction(private val target: Any, private val kind: Int) : DebouncedClickListener() {
    override fun onDebouncedClick() {
        when (kind) {
            // Kind 0 expects a SubscriptionsActivity target; any other kind expects a
            // MeasureListFragment, and a mismatched target throws on the cast.
            0 -> (target as SubscriptionsActivity).onBackPressed()
            else -> {
                val fragment = target as MeasureListFragment
                val ctx = fragment.requireContext()
                // The shared tracker is created on first use here, with Firebase bound to the
                // application context so it does not hold the fragment's activity.
                if (AnalyticsTracker.instance == null) {
                    val tracker = AnalyticsTracker()
                    if (tracker.firebaseAnalytics == null) {
                        tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(ctx.applicationContext)
                    }
                    AnalyticsTracker.instance = tracker
                }
                AnalyticsTracker.instance!!.logEvent("android_click_quick_level")
                val isPro = fragment.requireContext()
                    .getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                    .getBoolean("SETTINGS_IS_PRO", false)
                // Pro users and users still within the ad cooldown go straight to the level
                // screen.
                if (!isPro && isAdCooldownOver()) {
                    val ctx = fragment.requireContext()
                    // The level screen opens when the ad flow closes (at once without an ad); only
                    // a shown ad counts toward the ad counter.
                    AdManager.getInstance(ctx).showInterstitialAd(
                        fragment.requireActivity(),
                        null,
                        onPresent = {
                            val ctx = fragment.requireContext()
                            val prefs = ctx.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                            val isPro = prefs.getBoolean("SETTINGS_IS_PRO", false)

                            // Only increment ad counter if user is not PRO
                            if (!isPro) {
                                incrementAdCounter(fragment.requireContext())
                            }
                        },
                        onCloseAd = {
                            fragment.startActivity(Intent(fragment.requireContext(), BubbleLevelActivity::class.java))
                        }
                    )
                } else {
                    fragment.startActivity(Intent(fragment.requireContext(), BubbleLevelActivity::class.java))
                }
            }
        }
    }
}
