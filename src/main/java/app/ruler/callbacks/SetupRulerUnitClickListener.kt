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
                val a = activity
                // Every AR unit mark is hidden before this one is shown, so only one stays
                // visible.
                for (h in a.rulerUnitViews) h.visibility = View.GONE
                a.binding.cardArRuler.ivMm.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    a.binding.spinnerUnitArRuler, a.binding.avaDownCameraRule, false, 230
                )
                a.binding.tvArRulerUnit.text = "mm"
                // The key names must match those read elsewhere; apply() writes asynchronously, so
                // the value is not on disk when onClick returns.
                val editor = a.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                editor.putString("UNIT_AR_RULER_DEFAULT", "mm")
                editor.apply()
            }
            else -> {
                val a = activity
                for (h in a.lineUnitViews) h.visibility = View.GONE
                // This row uses its ivCm view as the "cm" mark, where the "mm" choice uses
                // ivMm.
                a.binding.cardLineRuler.ivCm.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    a.binding.spinnerUnitLineRuler, a.binding.avaDownLineRuler, false, 120
                )
                a.binding.tvLineRulerUnit.text = "cm"
                val editor = a.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                editor.putString("UNIT_LINE_RULER_DEFAULT", "cm")
                editor.apply()
            }
        }
    }
}
