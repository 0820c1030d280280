package app.ruler.callbacks

import android.content.Context
import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

/**
 * [View.OnClickListener] for the unit choices of [SetupRulerActivity].
 * Mode 0 selects "mm" for the AR ruler, any other mode selects "cm" for the line ruler:
 * hide the other unit marks, show the chosen one, collapse the list and store the choice.
 */
class SetupRulerUnitClickListener(
    val activity: SetupRulerActivity, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Every AR unit mark is hidden before this one is shown, so only one stays
                // visible.
                for (view in activity.rulerUnitViews) view.visibility = View.GONE
                activity.binding.cardArRuler.ivMm.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitArRuler, activity.binding.avaDownCameraRule, false, 230
                )
                activity.binding.tvArRulerUnit.text = "mm"
                // The key names must match those read elsewhere; apply() writes asynchronously, so
                // the value is not on disk when onClick returns.
                val editor = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                editor.putString("UNIT_AR_RULER_DEFAULT", "mm")
                editor.apply()
            }
            else -> {
                for (view in activity.lineUnitViews) view.visibility = View.GONE
                // This row uses its ivCm view as the "cm" mark, where the "mm" choice uses
                // ivMm.
                activity.binding.cardLineRuler.ivCm.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitLineRuler, activity.binding.avaDownLineRuler, false, 120
                )
                activity.binding.tvLineRulerUnit.text = "cm"
                val editor = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                editor.putString("UNIT_LINE_RULER_DEFAULT", "cm")
                editor.apply()
            }
        }
    }
}
