/*
 * Pairs a degree mark and a radian mark (ImageViews) with their TextView labels under a
 * LinearLayout root. bind resolves the four children from an existing root and constructs the
 * binding only when all are present. The first absent id ends bind with an exception naming that
 * id. SetupRulerBinding calls bind on its card_protractor child.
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
 * Binding of the protractor unit list (protractor_units.xml): a mark and a label per unit.
 */
public final class ProtractorUnitsBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeg;

  @NonNull
  public final ImageView ivRad;

  @NonNull
  public final TextView tvDeg;

  @NonNull
  public final TextView tvRad;

  public ProtractorUnitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeg,
      @NonNull ImageView ivRad, @NonNull TextView tvDeg, @NonNull TextView tvRad) {
    this.rootView = rootView;
    this.ivDeg = ivDeg;
    this.ivRad = ivRad;
    this.tvDeg = tvDeg;
    this.tvRad = tvRad;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtractorUnitsBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Marks are checked before labels, so if iv_rad and tv_deg are both missing, iv_rad is the id
    // reported.
    missingId: {
      id = R.id.iv_deg;
      ImageView ivDeg = (ImageView) ViewFinder.find(id, rootView);
      if (ivDeg == null) {
        break missingId;
      }

      id = R.id.iv_rad;
      ImageView ivRad = (ImageView) ViewFinder.find(id, rootView);
      if (ivRad == null) {
        break missingId;
      }

      id = R.id.tv_deg;
      TextView tvDeg = (TextView) ViewFinder.find(id, rootView);
      if (tvDeg == null) {
        break missingId;
      }

      id = R.id.tv_rad;
      TextView tvRad = (TextView) ViewFinder.find(id, rootView);
      if (tvRad == null) {
        break missingId;
      }

      return new ProtractorUnitsBinding((LinearLayout) rootView, ivDeg, ivRad, tvDeg, tvRad);
    }
    // id holds the value from the failed step, which getResourceName converts to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
