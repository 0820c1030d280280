/*
 * Wraps a single ConstraintLayout. bind only casts the view it receives and looks up no children.
 * InputPanelBinding uses it for its toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootPanelBinding {
  @NonNull
  public final ConstraintLayout container;

  public RootPanelBinding(@NonNull ConstraintLayout container) {
    this.container = container;
  }

  @NonNull
  public static RootPanelBinding bind(@NonNull View rootView) {
    return new RootPanelBinding((ConstraintLayout) rootView);
  }
}
