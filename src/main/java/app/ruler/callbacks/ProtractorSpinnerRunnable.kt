/*
 * A Runnable that toggles the protractor unit spinner and its arrow with the given flag and 100,
 * so the call can be posted.
 */
package app.ruler.callbacks

import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class ProtractorSpinnerRunnable(
    val activity: SetupRulerActivity,
    val enabled: Boolean,
) : Runnable {

    override fun run() {
        SetupRulerActivity.toggleExpand(
            activity.binding.spinnerUnitProtractorRuler,
            activity.binding.avaDownProtractorRuler,
            enabled,
            100,
        )
    }
}
