/*
 * Opens one of four home-screen tools for a choice number: 1 the AR ruler, 2 the physical ruler in
 * a length unit, 3 the physical ruler in an angle unit, 4 the bubble level. Each branch reads the
 * ABI_APP_RULER_SETTINGS preferences. A pro flag or an unfinished ad cooldown launches the tool at
 * once; otherwise the launch is handed to an interstitial ad's completion callback, with a
 * separate callback for when the ad shows. The four if-blocks are independent, so a choice outside
 * 1 to 4 does nothing.
 */
package app.ruler.callbacks

import android.content.Intent
import app.ads.AdManager
import app.rating.isAdCooldownOver
import app.render.Theme
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.BubbleLevelActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity

class HomeToolLauncher(private val activity: HomeActivity) {
    /** The tool choice under the name the promo dialog's line ruler action uses. */
    fun onResult(choice: Int) = openTool(choice)

    fun openTool(choice: Int) {
        if (choice == 1) {
            // The press counter is reset only on the AR ruler path, before either the direct or
            // the ad launch.
            Theme.pressCount = 0
            // SETTINGS_IS_PRO defaults to false when unset. The ad is skipped if it is true or
            // isAdCooldownOver() is false, and the same test repeats in every branch.
            if (activity.getSharedPreferences("ABI_APP_RULER_SETTINGS",
                    android.content.Context.MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)
                || !isAdCooldownOver()
            ) {
                // Only this launch sets an intent action, "clickPlus", so the AR ruler activity
                // receives it on both the direct and the ad path.
                activity.startActivity(Intent(activity, ArRulerActivity::class.java).apply {
                    action = "clickPlus"
                })
            } else {
                AdManager.showInterstitialAd(activity.applicationContext, activity,
                    config = null, completion = OpenArRulerAction(activity),
                    onAdShowed = HomeDelegateAction(activity, 0), onAdFail = null)
            }
        }
        if (choice == 2) {
            // rulerUnitMode picks the ruler unit: mm=0, cm=1, in=2. An unrecognised stored value
            // leaves it unchanged.
            when (activity.getSharedPreferences("ABI_APP_RULER_SETTINGS",
                    android.content.Context.MODE_PRIVATE).getString("UNIT_LINE_RULER_DEFAULT",
                    "mm")) {
                "mm" -> Theme.rulerUnitMode = 0
                "cm" -> Theme.rulerUnitMode = 1
                "in" -> Theme.rulerUnitMode = 2
            }
            // The unit is written to Theme before the pro and cooldown test, so the ruler sees the
            // same unit whichever path opens it.
            if (activity.getSharedPreferences("ABI_APP_RULER_SETTINGS",
                    android.content.Context.MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)
                || !isAdCooldownOver()
            ) {
                activity.startActivity(Intent(activity, PhysicalRulerActivity::class.java))
            } else {
                // The ad path opens the physical ruler through MenuNavigationAction rather than
                // directly.
                AdManager.showInterstitialAd(activity.applicationContext, activity,
                    config = null, completion = MenuNavigationAction(activity, 0),
                    onAdShowed = ScreenActionHandler(activity, 1), onAdFail = null)
            }
        }
        if (choice == 3) {
            // The angle units share rulerUnitMode with the length units: deg is 3 and rad is 4.
            // Any other stored string leaves the previous mode, which could still be a length
            // unit.
            when (activity.getSharedPreferences("ABI_APP_RULER_SETTINGS",
                    android.content.Context.MODE_PRIVATE).getString("UNIT_PROTRACTOR_DEFAULT",
                    "deg")) {
                "deg" -> Theme.rulerUnitMode = 3
                "rad" -> Theme.rulerUnitMode = 4
            }
            if (activity.getSharedPreferences("ABI_APP_RULER_SETTINGS",
                    android.content.Context.MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)
                || !isAdCooldownOver()
            ) {
                activity.startActivity(Intent(activity, PhysicalRulerActivity::class.java))
            } else {
                // These are the same six arguments as the named calls, given by position.
                // ToolLaunchAction with kind 1 opens PhysicalRulerActivity and clears
                // ARRulerApp.isAdShowing once the ad completes.
                AdManager.showInterstitialAd(
                    activity.applicationContext,
                    activity,
                    null,
                    ToolLaunchAction(activity, 1),
                    HomeDelegateAction(activity, 0),
                    null
                )
            }
        }
        if (choice == 4) {
            if (activity.getSharedPreferences("ABI_APP_RULER_SETTINGS",
                    android.content.Context.MODE_PRIVATE).getBoolean("SETTINGS_IS_PRO", false)
                || !isAdCooldownOver()
            ) {
                activity.startActivity(Intent(activity, BubbleLevelActivity::class.java))
            } else {
                // ScreenActionHandler with kind 1 sets ARRulerApp.isAdShowing, starts loading
                // another ad and increments the ad counter when this ad shows.
                // OpenBubbleLevelAction then opens the level and clears the flag.
                AdManager.showInterstitialAd(activity.applicationContext, activity,
                    config = null, completion = OpenBubbleLevelAction(activity),
                    onAdShowed = ScreenActionHandler(activity, 1), onAdFail = null)
            }
        }
    }
}
