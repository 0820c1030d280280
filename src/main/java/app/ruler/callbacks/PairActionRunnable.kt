package app.ruler.callbacks

import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity

/**
 * Kind 0: the AR screen was opened from Home with the plus button ("clickPlus") or the quick
 * "more" action ("quickMore"); once the session is set up, the tool picker opens for that source.
 */
class PairActionRunnable(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // argument may be null; it reaches showToolPicker unchanged as the source.
            0 -> (target as ArRulerActivity).showToolPicker(argument as String?)
        }
    }
}
