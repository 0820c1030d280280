// Stand-in for Material's password-toggle end-icon delegate (renamed into app.input): its edit text and icon refresh.
package app.input;
import android.widget.EditText;

public class PasswordToggleHandler {
    public EditText editText;

    public PasswordToggleHandler(EditText editText) { this.editText = editText; }

    /** Redraws the field's drawables so the toggle icon follows the new transformation. */
    public void refreshToggleIcon() { if (editText != null) editText.refreshDrawableState(); }
}
