/*
 * Holds an ImageView and four FrameLayout cells, all set once by the constructor; it does no
 * lookup of its own, so the caller finds the views first, as MainScreenBinding's constructor
 * receives one ready-made.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ButtonGridBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout cellOne;

  @NonNull
  public final FrameLayout cellTwo;

  @NonNull
  public final FrameLayout cellThree;

  @NonNull
  public final FrameLayout cellFour;

  public ButtonGridBinding(@NonNull ImageView icon, @NonNull FrameLayout cellOne,
      @NonNull FrameLayout cellTwo, @NonNull FrameLayout cellThree, @NonNull FrameLayout cellFour) {
    this.icon = icon;
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
  }

}
