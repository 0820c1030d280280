/*
 * A Runnable that toggles the AR ruler unit spinner and its arrow with the given flag and 230,
 * like ActionClickDispatcher's kind 4.
 */
package app.ruler.callbacks

import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity

class RulerSpinnerRunnable(
    val activity: SetupRulerActivity,
    val enabled: Boolean,
) : Runnable {

    override fun run() {
        SetupRulerActivity.toggleExpand(
            activity.binding.spinnerUnitArRuler,
            activity.binding.avaDownCameraRule,
            enabled,
            230,
        )
    }
}
