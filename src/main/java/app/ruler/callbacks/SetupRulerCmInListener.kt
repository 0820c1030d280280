/*
 * Applies a unit choice on the ruler setup screen. Mode 0 selects centimeters for the AR ruler
 * card, and any other mode selects inches for the line ruler card. Each branch hides its card's
 * unit icons, shows the chosen icon, collapses the card's spinner, sets the unit label, and saves
 * the unit in the ABI_APP_RULER_SETTINGS preferences.
 */
package app.ruler.callbacks

import android.content.Context
import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class SetupRulerCmInListener(
    val activity: SetupRulerActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The group is hidden before the chosen icon is shown, because reversing the steps
                // would hide that icon again if it is in rulerUnitViews.
                for (view in activity.rulerUnitViews) {
                    view.visibility = View.GONE
                }
                activity.binding.cardArRuler.ivCm.visibility = View.VISIBLE
                // The false argument collapses the spinner. The value 230 matches the AR ruler
                // branches of the inch and meter listeners.
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitArRuler,
                    activity.binding.avaDownCameraRule,
                    false, 230
                )
                activity.binding.tvArRulerUnit.text = "cm"
                val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                // apply writes in the background, and the inch and meter listeners write this same
                // key, so the most recent click wins.
                sharedPref.edit().putString("UNIT_AR_RULER_DEFAULT", "cm").apply()
            }

            else -> {
                for (view in activity.lineUnitViews) {
                    view.visibility = View.GONE
                }
                activity.binding.cardLineRuler.ivIn.visibility = View.VISIBLE
                // The value 120 is the same one SetupRulerDelayedRunnable passes for this spinner.
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitLineRuler,
                    activity.binding.avaDownLineRuler,
                    false, 120
                )
                activity.binding.tvLineRulerUnit.text = "in"
                val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                // This branch runs for every nonzero mode, so any mode other than 0 stores "in"
                // for the line ruler.
                sharedPref.edit().putString("UNIT_LINE_RULER_DEFAULT", "in").apply()
            }
        }
    }
}
