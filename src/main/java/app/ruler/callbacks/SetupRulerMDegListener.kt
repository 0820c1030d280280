/*
 * Applies a unit choice on the ruler setup screen. Mode 0 selects meters for the AR ruler card,
 * and any other mode selects degrees for the protractor card. Each branch clears its icon group,
 * shows the chosen icon, collapses the card's spinner with false, sets the unit label, and saves
 * the choice to the ABI_APP_RULER_SETTINGS preferences.
 */
package app.ruler.callbacks

import android.content.Context
import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class SetupRulerMDegListener(
    val activity: SetupRulerActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Every icon in rulerUnitViews is hidden before ivM is shown, so the order of
                // these steps matters if ivM belongs to that list.
                for (view in activity.rulerUnitViews) {
                    view.visibility = View.GONE
                }
                activity.binding.cardArRuler.ivM.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitArRuler,
                    activity.binding.avaDownCameraRule,
                    false, 230
                )
                activity.binding.tvArRulerUnit.text = "m"
                val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                // apply commits in the background. The centimeter and inch listeners write this
                // same key, so the last click decides the stored value.
                sharedPref.edit().putString("UNIT_AR_RULER_DEFAULT", "m").apply()
            }

            else -> {
                // Any nonzero mode ends up here, whatever its value.
                for (view in activity.protractorUnitViews) {
                    view.visibility = View.GONE
                }
                activity.binding.cardProtractor.ivDeg.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitProtractorRuler,
                    activity.binding.avaDownProtractorRuler,
                    false, 100
                )
                activity.binding.tvProtractorUnit.text = "deg"
                val sharedPref = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                // This key is shared with SetupRulerInRadListener, which writes "rad" to it.
                sharedPref.edit().putString("UNIT_PROTRACTOR_DEFAULT", "deg").apply()
            }
        }
    }
}
