/*
 * Holds typed references to the views of the language-choice screen, so callers reach them as
 * fields instead of looking each one up. All fields are final and set once by the constructor, so
 * a binding keeps the views it was built with for its whole life.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the language choice (activity_change_language.xml), built by ChangeLanguageActivity from its own lookups.
 */
public final class ActivityChangeLanguageBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout adViewUpCta;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDone;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtGerman;

  @NonNull
  public final TextView txtHindi;

  @NonNull
  public final TextView txtJapanese;

  @NonNull
  public final TextView txtKorean;

  @NonNull
  public final TextView txtPolish;

  @NonNull
  public final TextView txtPortuguese;

  @NonNull
  public final TextView txtSpanish;

  @NonNull
  public final TextView txtVietnamese;

  /**
   * Nine TextView parameters come in a row, so swapping two language arguments still compiles but
   * binds each field to the wrong label.
   */
  public ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull FrameLayout adViewUpCta, @NonNull FrameLayout adLayout,
      @NonNull ImageView btnBack, @NonNull ImageView btnDone, @NonNull View layoutHeader,
      @NonNull TextView txtEnglish, @NonNull TextView txtGerman, @NonNull TextView txtHindi,
      @NonNull TextView txtJapanese, @NonNull TextView txtKorean, @NonNull TextView txtPolish,
      @NonNull TextView txtPortuguese, @NonNull TextView txtSpanish,
      @NonNull TextView txtVietnamese) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewUpCta = adViewUpCta;
    this.adLayout = adLayout;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.layoutHeader = layoutHeader;
    this.txtEnglish = txtEnglish;
    this.txtGerman = txtGerman;
    this.txtHindi = txtHindi;
    this.txtJapanese = txtJapanese;
    this.txtKorean = txtKorean;
    this.txtPolish = txtPolish;
    this.txtPortuguese = txtPortuguese;
    this.txtSpanish = txtSpanish;
    this.txtVietnamese = txtVietnamese;
  }

  /**
   * The top of the bound layout; every other field is a view inside it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
