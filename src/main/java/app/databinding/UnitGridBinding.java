package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Unit grid binding with eight RelativeLayout cells and a label. The root layout is accepted but
 * not stored.
 */
public final class UnitGridBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout unitCellOne;

  @NonNull
  public final RelativeLayout unitCellTwo;

  @NonNull
  public final RelativeLayout unitCellThree;

  @NonNull
  public final RelativeLayout unitCellFour;

  @NonNull
  public final RelativeLayout unitCellFive;

  @NonNull
  public final RelativeLayout unitCellSix;

  @NonNull
  public final RelativeLayout unitCellSeven;

  @NonNull
  public final RelativeLayout unitCellEight;

  @NonNull
  public final TextView unitLabel;

  /**
   * All eight cells are the same type. They are assigned purely by position, one to eight, so
   * arguments must keep that order.
   */
  public UnitGridBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull RelativeLayout unitCellOne, @NonNull RelativeLayout unitCellTwo,
      @NonNull RelativeLayout unitCellThree, @NonNull RelativeLayout unitCellFour,
      @NonNull RelativeLayout unitCellFive, @NonNull RelativeLayout unitCellSix,
      @NonNull RelativeLayout unitCellSeven, @NonNull RelativeLayout unitCellEight,
      @NonNull TextView unitLabel) {
    this.frame = frame;
    this.unitCellOne = unitCellOne;
    this.unitCellTwo = unitCellTwo;
    this.unitCellThree = unitCellThree;
    this.unitCellFour = unitCellFour;
    this.unitCellFive = unitCellFive;
    this.unitCellSix = unitCellSix;
    this.unitCellSeven = unitCellSeven;
    this.unitCellEight = unitCellEight;
    this.unitLabel = unitLabel;
  }

}
