/*
 * Runs deferred work chosen by mode. Mode 0 requires the context to be a SetupRulerActivity and
 * expands or collapses the line ruler spinner according to flag. It uses the same 120 value as the
 * line ruler click listeners. Any other mode passes context and flag to ca.a.
 */
package app.ruler.callbacks

import android.content.Context
import com.zalnovex.arruler.tapemeasure.ui.SetupRulerActivity
import com.inmobi.media.ca

class SetupRulerDelayedRunnable(val mode: Int, val context: Context, val flag: Boolean) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = context as SetupRulerActivity
                SetupRulerActivity.toggleExpand(
                    activity.binding.spinnerUnitLineRuler,
                    activity.binding.avaDownLineRuler,
                    flag, 120
                )
            }

            else -> ca.a(context,flag)
        }
    }
}
