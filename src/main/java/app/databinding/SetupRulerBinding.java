/*
 * Collects the views of a settings layout for three rulers (AR, line and protractor), each with an
 * arrow image, a unit text and a FrameLayout spinner container. It also holds a back text, a
 * sticking Switch, banner and native FrameLayouts, and three nested unit-list bindings. inflate
 * creates the ConstraintLayout from R.layout.setup_ruler and passes it to bind. bind resolves the
 * plain children by id and hands the three card views to the nested bind methods. The outer
 * binding is constructed only after every lookup and nested bind has succeeded, so all fields are
 * non-null from then on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the ruler settings (setup_ruler.xml); the three unit lists are nested bindings.
 */
public final class SetupRulerBinding {
  /**
   * The same object that bind received; inflate supplies the freshly inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avaDownCameraRule;

  @NonNull
  public final ImageView avaDownLineRuler;

  @NonNull
  public final ImageView avaDownProtractorRuler;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView btnBack;

  /**
   * Nested binding over the card_ar_ruler child, built by ArRulerUnitsBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final ArRulerUnitsBinding cardArRuler;

  /**
   * Nested binding over the card_line_ruler child; its six mark and label views are reached as
   * cardLineRuler.ivMm and so on.
   */
  @NonNull
  public final LineRulerUnitsBinding cardLineRuler;

  /**
   * Nested binding over the card_protractor child, holding the degree and radian marks and labels.
   */
  @NonNull
  public final ProtractorUnitsBinding cardProtractor;

  @NonNull
  public final FrameLayout nativeView;

  @NonNull
  public final FrameLayout spinnerUnitArRuler;

  @NonNull
  public final FrameLayout spinnerUnitLineRuler;

  @NonNull
  public final FrameLayout spinnerUnitProtractorRuler;

  @NonNull
  public final Switch switchSticking;

  @NonNull
  public final TextView tvArRulerUnit;

  @NonNull
  public final TextView tvLineRulerUnit;

  @NonNull
  public final TextView tvProtractorUnit;

  public SetupRulerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avaDownCameraRule,
      @NonNull ImageView avaDownLineRuler, @NonNull ImageView avaDownProtractorRuler,
      @NonNull FrameLayout bannerView, @NonNull TextView btnBack,
      @NonNull ArRulerUnitsBinding cardArRuler, @NonNull LineRulerUnitsBinding cardLineRuler,
      @NonNull ProtractorUnitsBinding cardProtractor, @NonNull FrameLayout nativeView,
      @NonNull FrameLayout spinnerUnitArRuler, @NonNull FrameLayout spinnerUnitLineRuler,
      @NonNull FrameLayout spinnerUnitProtractorRuler, @NonNull Switch switchSticking,
      @NonNull TextView tvArRulerUnit, @NonNull TextView tvLineRulerUnit,
      @NonNull TextView tvProtractorUnit) {
    this.rootView = rootView;
    this.avaDownCameraRule = avaDownCameraRule;
    this.avaDownLineRuler = avaDownLineRuler;
    this.avaDownProtractorRuler = avaDownProtractorRuler;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.cardArRuler = cardArRuler;
    this.cardLineRuler = cardLineRuler;
    this.cardProtractor = cardProtractor;
    this.nativeView = nativeView;
    this.spinnerUnitArRuler = spinnerUnitArRuler;
    this.spinnerUnitLineRuler = spinnerUnitLineRuler;
    this.spinnerUnitProtractorRuler = spinnerUnitProtractorRuler;
    this.switchSticking = switchSticking;
    this.tvArRulerUnit = tvArRulerUnit;
    this.tvLineRulerUnit = tvLineRulerUnit;
    this.tvProtractorUnit = tvProtractorUnit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupRulerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root itself, which the cast in bind
    // requires; any parent only lends layout params.
    View root = inflater.inflate(R.layout.setup_ruler, parent, false);
    // parent must be non-null here; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupRulerBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // The lookups run in alphabetical order of their ids. So if card_line_ruler and
    // switch_sticking are both missing, the message names card_line_ruler.
    missingId: {
      id = R.id.ava_down_camera_rule;
      ImageView avaDownCameraRule = (ImageView) ViewFinder.find(id, rootView);
      if (avaDownCameraRule == null) {
        break missingId;
      }

      id = R.id.ava_down_line_ruler;
      ImageView avaDownLineRuler = (ImageView) ViewFinder.find(id, rootView);
      if (avaDownLineRuler == null) {
        break missingId;
      }

      id = R.id.ava_down_protractor_ruler;
      ImageView avaDownProtractorRuler = (ImageView) ViewFinder.find(id, rootView);
      if (avaDownProtractorRuler == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = (FrameLayout) ViewFinder.find(id, rootView);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) ViewFinder.find(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_ar_ruler;
      // Kept as a plain View because the nested bind takes a View. It is checked for null here, so
      // a missing card reports card_ar_ruler itself.
      View cardArRulerView = ViewFinder.find(id, rootView);
      if (cardArRulerView == null) {
        break missingId;
      }
      // Runs only after the card is found; any exception from the nested bind propagates from here
      // rather than through the throw at the end.
      ArRulerUnitsBinding cardArRuler = ArRulerUnitsBinding.bind(cardArRulerView);

      id = R.id.card_line_ruler;
      View cardLineRulerView = ViewFinder.find(id, rootView);
      if (cardLineRulerView == null) {
        break missingId;
      }
      // LineRulerUnitsBinding.bind casts this card to LinearLayout and checks its six inner ids.
      // An absent inner view such as tv_cm therefore raises an exception naming tv_cm, not
      // card_line_ruler.
      LineRulerUnitsBinding cardLineRuler = LineRulerUnitsBinding.bind(cardLineRulerView);

      id = R.id.card_protractor;
      View cardProtractorView = ViewFinder.find(id, rootView);
      if (cardProtractorView == null) {
        break missingId;
      }
      // The protractor card follows the same pattern: its four inner ids must exist and the card
      // must be a LinearLayout. Otherwise ProtractorUnitsBinding.bind throws before the remaining
      // outer lookups run.
      ProtractorUnitsBinding cardProtractor = ProtractorUnitsBinding.bind(cardProtractorView);

      id = R.id.native_view;
      FrameLayout nativeView = (FrameLayout) ViewFinder.find(id, rootView);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.spinner_unit_ar_ruler;
      FrameLayout spinnerUnitArRuler = (FrameLayout) ViewFinder.find(id, rootView);
      if (spinnerUnitArRuler == null) {
        break missingId;
      }

      id = R.id.spinner_unit_line_ruler;
      FrameLayout spinnerUnitLineRuler = (FrameLayout) ViewFinder.find(id, rootView);
      if (spinnerUnitLineRuler == null) {
        break missingId;
      }

      id = R.id.spinner_unit_protractor_ruler;
      FrameLayout spinnerUnitProtractorRuler = (FrameLayout) ViewFinder.find(id, rootView);
      if (spinnerUnitProtractorRuler == null) {
        break missingId;
      }

      id = R.id.switch_sticking;
      // Cast to android.widget.Switch; a view of an unrelated class under this id throws
      // ClassCastException.
      Switch switchSticking = (Switch) ViewFinder.find(id, rootView);
      if (switchSticking == null) {
        break missingId;
      }

      id = R.id.tv_ar_ruler_unit;
      TextView tvArRulerUnit = (TextView) ViewFinder.find(id, rootView);
      if (tvArRulerUnit == null) {
        break missingId;
      }

      id = R.id.tv_line_ruler_unit;
      TextView tvLineRulerUnit = (TextView) ViewFinder.find(id, rootView);
      if (tvLineRulerUnit == null) {
        break missingId;
      }

      id = R.id.tv_protractor_unit;
      TextView tvProtractorUnit = (TextView) ViewFinder.find(id, rootView);
      if (tvProtractorUnit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and the three nested binds have succeeded.
      return new SetupRulerBinding((ConstraintLayout) rootView, avaDownCameraRule, avaDownLineRuler,
          avaDownProtractorRuler, bannerView, btnBack, cardArRuler, cardLineRuler, cardProtractor,
          nativeView, spinnerUnitArRuler, spinnerUnitLineRuler, spinnerUnitProtractorRuler,
          switchSticking, tvArRulerUnit, tvLineRulerUnit, tvProtractorUnit);
    }
    // id is the last value assigned before the break; for a missing card, that is the card's own
    // id rather than any inner one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
