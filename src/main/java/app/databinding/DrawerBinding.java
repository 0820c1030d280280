package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Drawer binding with four ConstraintLayout panels. The root layout passed in is not stored.
 */
public final class DrawerBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final LinearLayout linearPanel;

  /**
   * Four panel arguments share the ConstraintLayout type and are bound only by position.
   */
  public DrawerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout leftPanel, @NonNull ImageView imageView,
      @NonNull ConstraintLayout centerPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull ConstraintLayout bottomPanel, @NonNull LinearLayout linearPanel) {
    this.frame = frame;
    this.leftPanel = leftPanel;
    this.imageView = imageView;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.linearPanel = linearPanel;
  }

}
