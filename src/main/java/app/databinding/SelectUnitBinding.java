/*
 * Holds two FrameLayout containers, a continue text and six unit-name texts (centimeter, feet,
 * inch, meter, millimeter, yard) of a ConstraintLayout layout. inflate creates the views from
 * R.layout.select_unit and passes the root to bind. bind looks up each of the nine children by id
 * and throws on the first one that is absent. A returned binding therefore has every unit option
 * and both containers set, and its fields never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the first unit choice (select_unit.xml).
 */
public final class SelectUnitBinding {
  /**
   * The view handed to bind; when built through inflate, it is the inflated root, not the parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView tvCentimeter;

  @NonNull
  public final TextView tvFeet;

  @NonNull
  public final TextView tvInch;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvMillimeter;

  @NonNull
  public final TextView tvYard;

  public SelectUnitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull FrameLayout bannerView, @NonNull TextView btnContinue,
      @NonNull TextView tvCentimeter, @NonNull TextView tvFeet, @NonNull TextView tvInch,
      @NonNull TextView tvMeter, @NonNull TextView tvMillimeter, @NonNull TextView tvYard) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerView = bannerView;
    this.btnContinue = btnContinue;
    this.tvCentimeter = tvCentimeter;
    this.tvFeet = tvFeet;
    this.tvInch = tvInch;
    this.tvMeter = tvMeter;
    this.tvMillimeter = tvMillimeter;
    this.tvYard = tvYard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts; a
    // parent given here only supplies layout params.
    View root = inflater.inflate(R.layout.select_unit, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, this addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUnitBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // All nine ids are tried in alphabetical order: the two containers, then the button, then the
    // unit texts. So if tv_inch and tv_feet are both missing, the message names tv_feet.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = (FrameLayout) ViewFinder.find(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = (FrameLayout) ViewFinder.find(id, rootView);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = (TextView) ViewFinder.find(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_centimeter;
      TextView tvCentimeter = (TextView) ViewFinder.find(id, rootView);
      if (tvCentimeter == null) {
        break missingId;
      }

      id = R.id.tv_feet;
      TextView tvFeet = (TextView) ViewFinder.find(id, rootView);
      if (tvFeet == null) {
        break missingId;
      }

      id = R.id.tv_inch;
      TextView tvInch = (TextView) ViewFinder.find(id, rootView);
      if (tvInch == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView tvMeter = (TextView) ViewFinder.find(id, rootView);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tv_millimeter;
      TextView tvMillimeter = (TextView) ViewFinder.find(id, rootView);
      if (tvMillimeter == null) {
        break missingId;
      }

      id = R.id.tv_yard;
      TextView tvYard = (TextView) ViewFinder.find(id, rootView);
      if (tvYard == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SelectUnitBinding((ConstraintLayout) rootView, adView, bannerView, btnContinue,
          tvCentimeter, tvFeet, tvInch, tvMeter, tvMillimeter, tvYard);
    }
    // Resolves the id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
