/*
 * Drives the unit dropdowns on the ruler setup screen. Action 0 shows or hides the line-ruler
 * spinner, but only after the AR or protractor spinner has been collapsed first; it then waits for
 * that to finish before toggling the line spinner. Any other action selects yards for the AR
 * ruler: it updates the visible marks and label, collapses the AR spinner and stores the choice in
 * preferences.
 */
package app.ruler.callbacks

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.edit
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class UnitSpinnerClickListener(
    private val activity: SetupRulerActivity,
    private val action: Int // 0: toggle the unit spinners, otherwise: select the yard unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Each flag is true when that spinner is collapsed (GONE).
                val arCollapsed = activity.binding.spinnerUnitArRuler.visibility == View.GONE
                val lineCollapsed = activity.binding.spinnerUnitLineRuler.visibility == View.GONE
                val protractorCollapsed = activity.binding.spinnerUnitProtractorRuler.visibility == View.GONE

                // With both other spinners closed, the line spinner is toggled at once, using its
                // current collapsed state.
                if (arCollapsed && protractorCollapsed) {
                    SetupRulerActivity.toggleExpand(activity.binding.spinnerUnitLineRuler, activity.binding.avaDownLineRuler, lineCollapsed, 120)
                } else {
                    // The AR spinner is checked first, so if both were open only AR is collapsed
                    // now.
                    if (!arCollapsed) {
                        SetupRulerActivity.toggleExpand(activity.binding.spinnerUnitArRuler, activity.binding.avaDownCameraRule, false, 230)
                    } else {
                        SetupRulerActivity.toggleExpand(activity.binding.spinnerUnitProtractorRuler, activity.binding.avaDownProtractorRuler, false, 100)
                    }
                    val handler = Handler(Looper.getMainLooper())
                    // lineCollapsed is captured before the collapse and handed to the runnable,
                    // which runs after 300 ms on the main thread.
                    handler.postDelayed(SetupRulerDelayedRunnable(0, activity, lineCollapsed), 300)
                }
            }
            else -> {
                // Every unit view is hidden before only the yard mark is shown again.
                for (view in activity.rulerUnitViews) {
                    view.visibility = View.GONE
                }
                // Only the yard mark is made visible again, the AR spinner is closed, and the
                // label matches the stored value.
                activity.binding.cardArRuler.ivYd.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(activity.binding.spinnerUnitArRuler, activity.binding.avaDownCameraRule, false, 230)
                activity.binding.tvArRulerUnit.text = "yd"
                // The choice persists under UNIT_AR_RULER_DEFAULT in the same settings file the
                // other listeners use.
                activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit {
                    putString("UNIT_AR_RULER_DEFAULT", "yd")
                }
            }
        }
    }
}
