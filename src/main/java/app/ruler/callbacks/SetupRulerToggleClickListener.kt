package app.ruler.callbacks

import android.content.Context
import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

/**
 * [View.OnClickListener] for the rows of [SetupRulerActivity].
 * Mode 0 toggles the protractor unit list; any other mode selects "mm"
 * as the default unit of the line ruler.
 */
class SetupRulerToggleClickListener(
    val activity: SetupRulerActivity, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Protractor row: toggle its unit list directly when the other lists are closed,
                // otherwise collapse the open one first and continue after a short delay.
                // The visibility is read before any list is collapsed, so the delayed runnable
                // toggles the protractor list against its state at click time.
                val wasHidden = activity.binding.spinnerUnitProtractorRuler.visibility == View.GONE
                val arHeaderHidden = activity.binding.spinnerUnitArRuler.visibility == View.GONE
                val lineHeaderHidden = activity.binding.spinnerUnitLineRuler.visibility == View.GONE
                // With both other lists closed, the protractor list is toggled at once with no
                // delay.
                if (arHeaderHidden && lineHeaderHidden) {
                    SetupRulerActivity.toggleExpand(
                        activity.binding.spinnerUnitProtractorRuler, activity.binding.avaDownProtractorRuler, wasHidden, 100
                    )
                } else {
                    // Only one other list is collapsed: the AR list when it is open, otherwise the
                    // line list, even if both are open.
                    if (!arHeaderHidden) {
                        SetupRulerActivity.toggleExpand(
                            activity.binding.spinnerUnitArRuler, activity.binding.avaDownCameraRule, false, 230
                        )
                    } else {
                        SetupRulerActivity.toggleExpand(
                            activity.binding.spinnerUnitLineRuler, activity.binding.avaDownLineRuler, false, 120
                        )
                    }
                    // The 300 ms delay exceeds the 230 ms and 120 ms collapse durations, so the
                    // protractor list changes only after the other list has closed.
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                        ProtractorSpinnerRunnable(activity, wasHidden), 300L
                    )
                }
            }
            else -> {
                // Line ruler "mm": hide the other unit marks, show this one,
                // collapse the list and store the choice.
                // Every line-unit mark is hidden first, so only the label made visible next stays
                // shown.
                for (view in activity.lineUnitViews) view.visibility = View.GONE
                activity.binding.cardLineRuler.ivMm.visibility = View.VISIBLE
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitLineRuler, activity.binding.avaDownLineRuler, false, 120
                )
                activity.binding.tvLineRulerUnit.text = "mm"
                // The key and file name must match those used by the readers of this setting, or
                // the choice is lost.
                val editor = activity.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE).edit()
                editor.putString("UNIT_LINE_RULER_DEFAULT", "mm")
                editor.apply()
            }
        }
    }
}
