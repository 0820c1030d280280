package app.ruler.callbacks

import android.content.Context
import android.content.DialogInterface
import app.rating.openStoreListing

/**
 * Positive button of the clear-task dialog: clears the task, opens the store listing, then
 * closes the dialog.
 */
class ConfirmClearDialogListener(private val dialogHost: TaskController, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogHost.clearTask()
        openStoreListing(context)
        dialog.dismiss()
    }
}
