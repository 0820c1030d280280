package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Tools panel binding. It keeps its root as container plus a second ConstraintLayout, sheet, and a
 * nested footerPanel binding.
 */
public final class ToolsPanelBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final View handle;

  @NonNull
  public final FooterPanelBinding footerPanel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Sixteen arguments, many of the same type (three frames, three labels, several image views).
   * The compiler cannot catch a swapped pair, so the argument order must match exactly.
   */
  public ToolsPanelBinding(@NonNull ConstraintLayout container, @NonNull RelativeLayout topBar,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull ImageView closeButton, @NonNull ImageView backIcon, @NonNull View shadow,
      @NonNull ConstraintLayout sheet, @NonNull View handle, @NonNull FooterPanelBinding footerPanel,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.container = container;
    this.topBar = topBar;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.closeButton = closeButton;
    this.backIcon = backIcon;
    this.shadow = shadow;
    this.sheet = sheet;
    this.handle = handle;
    // Nested binding; its views are reached through this field, not directly.
    this.footerPanel = footerPanel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }
}
