/*
 * Applies a unit choice on the ruler setup screen. Mode 0 selects inches for the AR ruler card,
 * and any other mode selects radians for the protractor card. Each branch hides its group of unit
 * icons, shows the chosen icon, collapses that card's spinner, sets the unit label, and stores the
 * unit in the ABI_APP_RULER_SETTINGS preferences.
 */
package app.ruler.callbacks

import android.content.Context
import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class SetupRulerInRadListener(
    val activity: SetupRulerActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Hiding the whole group first means the icon made visible next is not hidden
                // again, even if it is part of rulerUnitViews.
                for (view in activity.rulerUnitViews) {
                    view.visibility = View.GONE
                }
                activity.binding.cardArRuler.ivIn.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitArRuler,
                    activity.binding.avaDownCameraRule,
                    false, 230
                )
                activity.binding.tvArRulerUnit.text = "in"
                val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                // The centimeter and meter listeners write this same AR ruler key, so whichever
                // click comes last sets the saved default.
                sharedPref.edit().putString("UNIT_AR_RULER_DEFAULT", "in").apply()
            }

            else -> {
                // Any nonzero mode takes this protractor branch.
                for (view in activity.protractorUnitViews) {
                    view.visibility = View.GONE
                }
                activity.binding.cardProtractor.ivRad.visibility = View.VISIBLE
                // Protractor branches pass 100 here, while AR ruler branches pass 230 for their
                // spinner.
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitProtractorRuler,
                    activity.binding.avaDownProtractorRuler,
                    false, 100
                )
                activity.binding.tvProtractorUnit.text = "rad"
                val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                // SetupRulerMDegListener writes "deg" to this key, so the two listeners overwrite
                // each other's protractor default.
                sharedPref.edit().putString("UNIT_PROTRACTOR_DEFAULT", "rad").apply()
            }
        }
    }
}
