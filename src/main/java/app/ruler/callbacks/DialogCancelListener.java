/*
 * Forwards every cancel of the dialog it is set on to onDialogCancel of the TaskController passed
 * to the constructor.
 */
package app.ruler.callbacks;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final TaskController controller;

    public DialogCancelListener(TaskController taskController) {
        this.controller = taskController;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.controller.onDialogCancel();
    }
}
