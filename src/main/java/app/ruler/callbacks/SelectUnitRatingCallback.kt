/*
 * Responds to rating-dialog choices on the first unit-selection screen. Review-later only re-hides
 * the navigation bar. A picked rating hides it through a helper, lazily creates the RemoteConfig
 * singleton, opens the store listing unless the pass-review flag is on and the rating is 4 or
 * less, and always records that rating happened.
 */
package app.ruler.callbacks

import android.content.Context
import android.os.Build
import android.view.WindowInsetsController
import androidx.core.content.edit
import app.ads.RemoteConfig
import app.rating.hideNavigationBar
import app.rating.openStoreListing
import app.ruler.dialog.RatingDialog
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity

class SelectUnitRatingCallback(
    private val activity: SelectUnitFirstActivity
) : RatingDialog.RatingCallback {

    override fun onReviewLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = activity.window.insetsController!!
            insetsController.hide(android.view.WindowInsets.Type.navigationBars())
            activity.window.insetsController!!.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        activity.window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onRatingPicked(rating: Float) {
        hideNavigationBar(activity)
        
        if (RemoteConfig.instance == null) {
            // The singleton is created on first use, so the non-null assertion below holds.
            RemoteConfig.instance = RemoteConfig()
        }
        val config = RemoteConfig.instance!!
        // If the flag is false, the store always opens; if it is true, a rating of 5 opens it, but
        // 4.0 does not because the comparison is strict.
        if (!config.getBoolean("android_pass_review_app") || rating > 4.0f) {
            openStoreListing(activity)
        }
        
        // The rated flag is written whether or not the store listing opened.
        activity.applicationContext.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit {
            putBoolean("SETTINGS_RATING_APP", true)
        }
    }
}
