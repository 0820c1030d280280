/*
 * Holds the AR ruler unit list's six marks and six labels, one pair per unit in the order mm, cm,
 * m, in, ft, yd. bind builds it from a view that is already inflated; there is no inflate here, so
 * the caller supplies the tree. bind looks up all twelve children by id and either wraps them with
 * the root or throws, naming the first id that is missing.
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
 * Binding of the AR ruler unit list (ar_ruler_units.xml): a mark and a label per unit.
 */
public final class ArRulerUnitsBinding {
  /**
   * The list root. bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The iv and tv fields pair up by their unit suffix. A new unit needs an image field, a label
   * field, constructor parameters and lookups in bind.
   */
  @NonNull
  public final ImageView ivMm;

  @NonNull
  public final ImageView ivCm;

  @NonNull
  public final ImageView ivM;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivFt;

  @NonNull
  public final ImageView ivYd;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvFt;

  @NonNull
  public final TextView tvYd;

  public ArRulerUnitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMm,
      @NonNull ImageView ivCm, @NonNull ImageView ivM, @NonNull ImageView ivIn,
      @NonNull ImageView ivFt, @NonNull ImageView ivYd, @NonNull TextView tvMm,
      @NonNull TextView tvCm, @NonNull TextView tvM, @NonNull TextView tvIn, @NonNull TextView tvFt,
      @NonNull TextView tvYd) {
    this.rootView = rootView;
    this.ivMm = ivMm;
    this.ivCm = ivCm;
    this.ivM = ivM;
    this.ivIn = ivIn;
    this.ivFt = ivFt;
    this.ivYd = ivYd;
    this.tvMm = tvMm;
    this.tvCm = tvCm;
    this.tvM = tvM;
    this.tvIn = tvIn;
    this.tvFt = tvFt;
    this.tvYd = tvYd;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArRulerUnitsBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Lookups run in declaration order and stop at the first miss, leaving id on that view's id
    // for the message below. Ids after it are not checked.
    missingId: {
      id = R.id.iv_mm;
      // A null from ViewFinder.find means the view is missing; a found view of another type fails
      // on the cast instead.
      ImageView ivMm = (ImageView) ViewFinder.find(id, rootView);
      if (ivMm == null) {
        break missingId;
      }

      id = R.id.iv_cm;
      ImageView ivCm = (ImageView) ViewFinder.find(id, rootView);
      if (ivCm == null) {
        break missingId;
      }

      id = R.id.iv_m;
      ImageView ivM = (ImageView) ViewFinder.find(id, rootView);
      if (ivM == null) {
        break missingId;
      }

      id = R.id.iv_in;
      ImageView ivIn = (ImageView) ViewFinder.find(id, rootView);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_ft;
      ImageView ivFt = (ImageView) ViewFinder.find(id, rootView);
      if (ivFt == null) {
        break missingId;
      }

      id = R.id.iv_yd;
      ImageView ivYd = (ImageView) ViewFinder.find(id, rootView);
      if (ivYd == null) {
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

      id = R.id.tv_m;
      TextView tvM = (TextView) ViewFinder.find(id, rootView);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = (TextView) ViewFinder.find(id, rootView);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_ft;
      TextView tvFt = (TextView) ViewFinder.find(id, rootView);
      if (tvFt == null) {
        break missingId;
      }

      id = R.id.tv_yd;
      TextView tvYd = (TextView) ViewFinder.find(id, rootView);
      if (tvYd == null) {
        break missingId;
      }

      // Reached only with all twelve children found; the root is cast, not looked up.
      return new ArRulerUnitsBinding((LinearLayout) rootView, ivMm, ivCm, ivM, ivIn, ivFt, ivYd,
          tvMm, tvCm, tvM, tvIn, tvFt, tvYd);
    }
    // The exception reports only the first missing id, as package:type/entry; adding that view may
    // expose the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
