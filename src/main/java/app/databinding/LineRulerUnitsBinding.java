/*
 * Pairs three ImageView marks with three TextView labels, one pair each for mm, cm and in, under a
 * LinearLayout root. bind finds the six children in the given root by id and throws on the first
 * one that is absent, so any returned binding has all six. SetupRulerBinding calls bind on its
 * card_line_ruler child, which must therefore be a LinearLayout that holds these ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the line ruler unit list (line_ruler_units.xml): a mark and a label per unit.
 */
public final class LineRulerUnitsBinding {
  /**
   * The view that was passed to bind, after the cast; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMm;

  @NonNull
  public final ImageView ivCm;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvIn;

  public LineRulerUnitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMm,
      @NonNull ImageView ivCm, @NonNull ImageView ivIn, @NonNull TextView tvMm,
      @NonNull TextView tvCm, @NonNull TextView tvIn) {
    this.rootView = rootView;
    this.ivMm = ivMm;
    this.ivCm = ivCm;
    this.ivIn = ivIn;
    this.tvMm = tvMm;
    this.tvCm = tvCm;
    this.tvIn = tvIn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineRulerUnitsBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // All three marks are looked up before the labels, so if iv_in and tv_mm are both missing, the
    // message names iv_in.
    missingId: {
      id = R.id.iv_mm;
      ImageView ivMm = (ImageView) ViewFinder.find(id, rootView);
      if (ivMm == null) {
        break missingId;
      }

      id = R.id.iv_cm;
      ImageView ivCm = (ImageView) ViewFinder.find(id, rootView);
      if (ivCm == null) {
        break missingId;
      }

      id = R.id.iv_in;
      ImageView ivIn = (ImageView) ViewFinder.find(id, rootView);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.tv_mm;
      TextView tvMm = (TextView) ViewFinder.find(id, rootView);
      if (tvMm == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = (TextView) ViewFinder.find(id, rootView);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = (TextView) ViewFinder.find(id, rootView);
      if (tvIn == null) {
        break missingId;
      }

      // If the root is some other type, this cast throws ClassCastException rather than the
      // missing-view exception.
      return new LineRulerUnitsBinding((LinearLayout) rootView, ivMm, ivCm, ivIn, tvMm, tvCm, tvIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
