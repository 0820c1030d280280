package app.ruler.callbacks

import android.view.View
import com.zalnovex.arruler.tapemeasure.ui.ArRulerActivity

/** Clear button of the AR screen: removes every measured point and the undo history. */
class RulerClickListener(private val activity: ArRulerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val controller = activity.mainController ?: return
        // Locked on the list itself; other code touching anchors must take the same monitor.
        synchronized(controller.anchors) {
            controller.anchors.clear()
        }
        // Cleared too, so undo cannot bring back a removed point.
        controller.undoStack.clear()
        activity.binding.helpButton.visibility = View.GONE
    }
}
