package app.ruler.callbacks

import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity

/** Kind 0: the notice that the device cannot run AR was closed, so the AR screen closes too. */
class DialogCallback(private val target: Any, private val kind: Int) : DismissCallback {
    override fun onDismiss() {
        when (kind) {
            // Other kinds are ignored; the cast throws when target is not ArRulerActivity.
            0 -> (target as ArRulerActivity).finish()
        }
    }
}
