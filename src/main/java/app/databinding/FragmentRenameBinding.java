/*
 * Holds the root, background frame, cancel text, input field and error text of a ConstraintLayout
 * layout as final fields. There is no bind or inflate method, and the constructor only stores what
 * it is given. The caller therefore supplies each view and is responsible for making sure none is
 * null.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the rename dialog (fragment_rename.xml), built by RenameDialogFragment from its own lookups.
 */
public final class FragmentRenameBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvErr;

  public FragmentRenameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bg,
      @NonNull TextView cancel, @NonNull EditText editText, @NonNull TextView tvErr) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancel = cancel;
    this.editText = editText;
    this.tvErr = tvErr;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
