package app.ruler.callbacks;

import android.content.DialogInterface;

import com.zalnovex.arruler.tapemeasure.ui.BaseActivity;

/**
 * Sends a dialog cancel, whether by back or by touching outside, to the controller.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final TaskController controller;

    public DialogCancelListener(TaskController taskController) {
        this.controller = taskController;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int state = BaseActivity.DEFAULT_FLAG;
        // The controller must not be null, or cancel throws.
        this.controller.onDialogCancel();
    }
}
