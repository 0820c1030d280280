package app.ruler.callbacks

import android.content.Context
import android.content.DialogInterface
import app.rating.openStoreListing

/**
 * Same sequence as ConfirmClearDialogListener: clear the task, open the store listing, dismiss.
 */
class ConfirmDialogListener(private val host: TaskController, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        host.clearTask()
        openStoreListing(context)
        dialog.dismiss()
    }
}
