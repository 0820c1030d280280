/*
 * Holds the views of a ruler screen under a ConstraintLayout root, including the custom
 * CricleView, HorizontalView and VerticalView. It is built only through its constructor, so the
 * caller finds each view first. getRoot returns the root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovex.arruler.tapemeasure.view.CricleView;
import com.zalnovex.arruler.tapemeasure.view.HorizontalView;
import com.zalnovex.arruler.tapemeasure.view.VerticalView;

public final class RulerScreenBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as CricleView so that callers can use that class's own methods without casting.
   */
  @NonNull
  public final CricleView circleView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The two scale fields are also custom views, held as HorizontalView and VerticalView for the
   * same reason.
   */
  @NonNull
  public final HorizontalView horizontalScale;

  @NonNull
  public final VerticalView verticalScale;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView unitLabel;

  public RulerScreenBinding(@NonNull ConstraintLayout container, @NonNull CricleView circleView,
      @NonNull FrameLayout frame, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull HorizontalView horizontalScale, @NonNull VerticalView verticalScale,
      @NonNull TextView lengthText, @NonNull TextView unitLabel) {
    this.container = container;
    this.circleView = circleView;
    this.frame = frame;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.horizontalScale = horizontalScale;
    this.verticalScale = verticalScale;
    this.lengthText = lengthText;
    this.unitLabel = unitLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return container;
  }
}
