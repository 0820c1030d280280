package app.ruler.callbacks

import android.view.View
import app.ads.PreferencesHelper
import app.render.GeometryUtils
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity

/** Kind 0: the unit label of the AR screen; each tap switches to the next unit, wrapping from yd back to mm. */
class TargetClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as ArRulerActivity
                // 0 (mm) when no unit has been saved yet.
                val current = PreferencesHelper.getPrefs(activity).getInt("CURRENT_UNIT", 0)
                // With six units: current 5 (yd) gives (5 + 1) % 6 = 0, so mm.
                RulerOptionsClickListener(activity).applyRulerSettings((current + 1) % GeometryUtils.UNIT_NAMES.size)
            }
        }
    }
}
