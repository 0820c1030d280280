package app.ruler.callbacks

import android.view.View
import app.ads.PreferencesHelper
import app.render.GeometryUtils
import app.ruler.dialog.SettingsFragment
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity
import state.MeasureState

/**
 * Opens the AR quick settings dialog and applies what is chosen there: the measuring unit (kept in
 * CURRENT_UNIT, 0..5 for mm, cm, m, in, ft, yd) and snapping to points.
 */
class RulerOptionsClickListener(val activity: ArRulerActivity) : View.OnClickListener, DelegatingListener {

    override fun onClick(v: View?) {
        val dialog = SettingsFragment()
        dialog.listener = this
        // show throws after the activity has saved its state; the tap is then dropped.
        try {
            if (!dialog.isAdded) {
                dialog.show(activity.supportFragmentManager, "")
            }
        } catch (_: Exception) {
        }
    }

    /** The dialog reports the unit it showed; the tap moves on to the next one (yd comes as -1, so mm follows). */
    override fun OnUnit(unitIndex: Int) {
        applyRulerSettings(unitIndex + 1)
    }

    override fun OnStickyToggle(checked: Boolean) {
        activity.binding.rulerSurface.setSticking(checked)
    }

    override fun onSettingChanged(code: Int) {
        // Any code other than 6, including 7, turns snapping off.
        OnStickyToggle(code == 6)
    }

    override fun applyRulerSettings(unitIndex: Int) {
        // Saved first, so TargetClickListener reads the new unit from CURRENT_UNIT on the next
        // tap.
        PreferencesHelper.setCurrentUnit(unitIndex, activity)
        MeasureState.unitIndex = unitIndex
        // unitIndex must be inside UNIT_NAMES, or this throws after the unit was already saved.
        activity.binding.unitText.text = GeometryUtils.UNIT_NAMES[unitIndex]
    }
}
