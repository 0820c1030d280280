/*
 * Routes a dialog button click by kind: 0 resets the task on the TaskController target and then
 * dismisses the dialog, while 1 and any other value pass the cast target, dialog and button to
 * other handlers.
 */
package app.ruler.callbacks

import android.content.DialogInterface
import android.webkit.JsResult
import com.applovin.impl.f3_2
import com.inmobi.media.Ua

/** Handles click on a dialog button. */
class DialogClickDispatcher(private val target: Any, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                (target as TaskController).resetTask()
                dialog.dismiss()
            }
            1 -> Ua.b((target as JsResult), dialog, which)
            else -> f3_2.e((target as f3_2), dialog, which)
        }
    }
}
