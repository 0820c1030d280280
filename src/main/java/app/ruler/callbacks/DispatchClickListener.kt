/*
 * Dispatches a click to a handler chosen by kind, casting the stored target to the type that
 * handler needs. Any kind outside 0 to 3 is handled as the SettingsFragment case. Kinds from 3
 * upward run the same navigation-bar hiding and dismiss sequence.
 */
package app.ruler.callbacks

import android.os.Build
import android.view.View
import app.ruler.dialog.AdDialog
import app.ruler.dialog.SettingsFragment
import app.ruler.dialog.RulerPromoDialog
import app.render.Theme
import com.zalnovex.arruler.tapemeasure.ui.PhysicalRulerActivity
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class DispatchClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { // PhysicalRulerActivity
                val activity = target as PhysicalRulerActivity
                // The global mode is set to 4 before setupRuler and updateUnitDisplay run. Code
                // that reads Theme.rulerUnitMode, such as the radian branch of
                // MultiListener.updateRulerLabels, therefore sees the new mode.
                Theme.rulerUnitMode = 4
                activity.setupRuler(4)
                activity.updateUnitDisplay()
                activity.toggleMenu(false)
                activity.setupAd()
            }
            1 -> { // SetupRulerActivity
                val activity = target as SetupRulerActivity
                activity.onBackPressed()
            }
            2 -> { // RulerPromoDialog
                val dialog = target as RulerPromoDialog
                // The callback is optional; when it is null the dialog is still dismissed.
                dialog.callback?.onResult(2)
                dialog.dismissAllowingStateLoss()
            }
            3 -> { // AdDialog
                val dialog = target as AdDialog
                val activity = dialog.requireActivity()
                // The insets controller hides navigation bars only on API 30 and up. The
                // deprecated flags below are set on every version, so newer devices get both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
                }
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                dialog.dismissAllowingStateLoss()
            }
            else -> { // SettingsFragment
                val dialog = target as SettingsFragment
                val activity = dialog.requireActivity()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.hideNavigationBars(OnNavReselectedListener.requireInsetsController(activity), activity)
                }
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
