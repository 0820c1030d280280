/*
 * Binds the unit_grid layout: inflate creates the tree, and bind resolves ten children under the
 * ConstraintLayout root in a fixed order. The cells are separate fields rather than a list, so
 * code that treats them alike must name each one. A missing id stops binding at that point with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Unit grid binding with eight RelativeLayout cells and a label, plus the root layout for
 * getRoot().
 */
public final class UnitGridBinding {
  /**
   * Held privately and handed out through getRoot, which is the only way to reach the root from
   * outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The label is checked last in bind, so it is reported missing only when all eight cells were
   * found.
   */
  @NonNull
  public final TextView unitLabel;

  public UnitGridBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull RelativeLayout unitCellOne, @NonNull RelativeLayout unitCellTwo,
      @NonNull RelativeLayout unitCellThree, @NonNull RelativeLayout unitCellFour,
      @NonNull RelativeLayout unitCellFive, @NonNull RelativeLayout unitCellSix,
      @NonNull RelativeLayout unitCellSeven, @NonNull RelativeLayout unitCellEight,
      @NonNull TextView unitLabel) {
    this.rootView = rootView;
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

  /**
   * Returns the same root that bind received, cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind gets the grid root. If attachToParent is true,
    // addView then adds it to parent, and that fails on a null parent.
    View root = inflater.inflate(R.layout.unit_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitGridBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // The lookup order is frame, then unit_cell_one through unit_cell_eight, then unit_label. If
    // unit_cell_five is missing, for example, id stays at R.id.unit_cell_five and the remaining
    // ids are skipped.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewFinder.find(id, rootView);
      if (frame == null) {
        break missingId;
      }

      id = R.id.unit_cell_one;
      RelativeLayout unitCellOne = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellOne == null) {
        break missingId;
      }

      id = R.id.unit_cell_two;
      RelativeLayout unitCellTwo = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellTwo == null) {
        break missingId;
      }

      id = R.id.unit_cell_three;
      RelativeLayout unitCellThree = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellThree == null) {
        break missingId;
      }

      id = R.id.unit_cell_four;
      RelativeLayout unitCellFour = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellFour == null) {
        break missingId;
      }

      id = R.id.unit_cell_five;
      RelativeLayout unitCellFive = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellFive == null) {
        break missingId;
      }

      id = R.id.unit_cell_six;
      RelativeLayout unitCellSix = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellSix == null) {
        break missingId;
      }

      id = R.id.unit_cell_seven;
      RelativeLayout unitCellSeven = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellSeven == null) {
        break missingId;
      }

      id = R.id.unit_cell_eight;
      RelativeLayout unitCellEight = (RelativeLayout) ViewFinder.find(id, rootView);
      if (unitCellEight == null) {
        break missingId;
      }

      id = R.id.unit_label;
      TextView unitLabel = (TextView) ViewFinder.find(id, rootView);
      if (unitLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the casts keep each field typed as its widget
      // class.
      return new UnitGridBinding((ConstraintLayout) rootView, frame, unitCellOne, unitCellTwo,
          unitCellThree, unitCellFour, unitCellFive, unitCellSix, unitCellSeven, unitCellEight,
          unitLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; if
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
