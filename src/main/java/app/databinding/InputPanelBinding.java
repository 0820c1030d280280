package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Input panel binding. It keeps its root as container and nests two bindings, toolbar and
 * captionPanel, alongside plain views.
 */
public final class InputPanelBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RootPanelBinding toolbar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final CaptionBinding captionPanel;

  @NonNull
  public final View underline;

  /**
   * Three plain View arguments (two dividers and an underline) share a type, so only argument
   * position tells them apart.
   */
  public InputPanelBinding(@NonNull ConstraintLayout container, @NonNull ImageView searchIcon,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ImageView clearIcon,
      @NonNull TextView hintText, @NonNull RootPanelBinding toolbar,
      @NonNull EditText searchInput, @NonNull CaptionBinding captionPanel,
      @NonNull View underline) {
    this.container = container;
    this.searchIcon = searchIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.clearIcon = clearIcon;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.captionPanel = captionPanel;
    this.underline = underline;
  }

}
