package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the label view only; the root layout passed to the constructor is not stored, so callers
 * must keep their own reference to it.
 */
public final class HintTextBinding {
  @NonNull
  public final TextView label;

  public HintTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.label = label;
  }

}
