package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Status binding. It keeps its root as container and a second ConstraintLayout, statusPanel, with
 * a Group for the status views.
 */
public final class StatusBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout statusPanel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Two ConstraintLayout arguments come first; swapping them would compile but mix up container
   * and statusPanel.
   */
  public StatusBinding(@NonNull ConstraintLayout container, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout statusPanel, @NonNull ImageView statusIcon,
      @NonNull Group statusGroup, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.container = container;
    this.frame = frame;
    this.statusPanel = statusPanel;
    this.statusIcon = statusIcon;
    this.statusGroup = statusGroup;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

}
