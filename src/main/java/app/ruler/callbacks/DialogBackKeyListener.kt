/*
 * On the back key, hides the soft keyboard through the owner's activity, dismisses the owning
 * BaseDialogFragment and consumes the event; every other key is passed on unhandled.
 */
package app.ruler.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import app.rating.hideKeyboard

class DialogBackKeyListener(
    val owner: BaseDialogFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                hideKeyboard(owner.requireActivity())
                owner.dismissDialog()
                true
            }
            else -> false
        }
    }
}
