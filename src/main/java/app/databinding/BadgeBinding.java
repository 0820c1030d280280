package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stores the root as container together with the badge frame and its text.
 */
public final class BadgeBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView badgeText;

  public BadgeBinding(@NonNull ConstraintLayout container, @NonNull FrameLayout badgeFrame,
      @NonNull TextView badgeText) {
    this.container = container;
    this.badgeFrame = badgeFrame;
    this.badgeText = badgeText;
  }

}
