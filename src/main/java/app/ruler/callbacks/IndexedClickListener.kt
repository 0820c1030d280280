package app.ruler.callbacks

import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity

/** Kind 0: the tool button of the AR screen opens the tool picker, marked as opened from the screen itself. */
class IndexedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // "other" is the source that marks the picker as opened from the AR screen itself.
            0 -> (target as ArRulerActivity).showToolPicker("other")
        }
    }
}
