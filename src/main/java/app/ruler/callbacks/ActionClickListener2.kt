/*
 * Routes one click to one of several screens: mode selects the branch, and target is cast to the
 * type that branch expects, so pairing a target with the wrong mode throws ClassCastException when
 * the view is clicked. Only the mode 1 branch stores state, setting selectedUnit to 0 before
 * selectUnit receives the millimeter view.
 */
package app.ruler.callbacks

import android.view.View
import androidx.media3.ui.c_2
import com.applovin.impl.r1_2
import com.zalnovex.arruler.tapemeasure.ui.ChangeLanguageActivity
import com.zalnovex.arruler.tapemeasure.ui.SelectUnitFirstActivity
import app.ruler.dialog.SettingsFragment
import app.ruler.dialog.RulerPromoDialog

class ActionClickListener2(val target: Any, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = target as ChangeLanguageActivity
                activity.finish()
            }

            1 -> {
                val activity = target as SelectUnitFirstActivity
                activity.selectedUnit = 0
                activity.selectUnit(activity.binding.tvMillimeter)
            }

            2 -> {
                val dialog = target as RulerPromoDialog
                dialog.dismissAllowingStateLoss()
            }

            3 -> {
                val dialog = target as SettingsFragment
                val sw = dialog.binding.toggle
                sw.isChecked = !sw.isChecked
            }
            // The clicked view is forwarded as received and may be null.
            4 -> r1_2.e(target as r1_2, v)

            else -> {
                // Every mode outside 0 to 4 falls through to this branch, so any unexpected mode
                // value casts target to c_2.
                val playerView = target as c_2
                playerView.k(!playerView.k0)
            }
        }
    }
}
