package app.ruler.callbacks

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Common base of the app's dialogs: a dialog without title over a transparent window. The back key
 * is routed to [dismissDialog] through DialogBackKeyListener and a cancel (touching outside) to
 * [onCancel]; subclasses decide through the open hooks how, or whether, they close.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the dialog's default theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog there is nothing to style or route keys for.
        val dialog = dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnKeyListener(DialogBackKeyListener(this))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The framework cancel goes on to the open hook, so subclasses override one path only.
        onCancel()
    }

    /** The dialog was cancelled; by default this is a dismiss request. */
    open fun onCancel() {
        onDismissRequested()
    }

    /** Back key: the keyboard is already hidden; by default this is a dismiss request. */
    open fun onCloseDialog() {
        onDismissRequested()
    }

    /** Closes the dialog, even after the host saved its state. */
    open fun onDismissRequested() {
        dismissAllowingStateLoss()
    }

    /**
     * Entry point for the back key listener; change the behaviour in onCloseDialog, not here.
     */
    fun dismissDialog() {
        onCloseDialog()
    }
}
