/*
 * Groups five LinearLayout buttons and five ImageView marks under a LinearLayout root, pairing
 * each button with the mark of the same ordinal name. bind resolves all ten children by id from an
 * existing root. It returns a binding only when none is absent; otherwise it throws, naming the
 * first missing id. Callers reach the views through the final fields, which never change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the physical ruler unit menu (footer_panel.xml): a button and a mark per unit.
 */
public final class FooterPanelBinding {
  /**
   * The root view given to bind, cast to LinearLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fifthButton;

  @NonNull
  public final ImageView fifthItem;

  @NonNull
  public final LinearLayout firstButton;

  @NonNull
  public final ImageView firstItem;

  @NonNull
  public final LinearLayout fourthButton;

  @NonNull
  public final ImageView fourthItem;

  @NonNull
  public final LinearLayout secondButton;

  @NonNull
  public final ImageView secondItem;

  @NonNull
  public final LinearLayout thirdButton;

  @NonNull
  public final ImageView thirdItem;

  /**
   * Stores the ten child views as given and performs no checks, so bind is the path that
   * guarantees every reference is a real view.
   */
  public FooterPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fifthButton,
      @NonNull ImageView fifthItem, @NonNull LinearLayout firstButton, @NonNull ImageView firstItem,
      @NonNull LinearLayout fourthButton, @NonNull ImageView fourthItem,
      @NonNull LinearLayout secondButton, @NonNull ImageView secondItem,
      @NonNull LinearLayout thirdButton, @NonNull ImageView thirdItem) {
    this.rootView = rootView;
    this.fifthButton = fifthButton;
    this.fifthItem = fifthItem;
    this.firstButton = firstButton;
    this.firstItem = firstItem;
    this.fourthButton = fourthButton;
    this.fourthItem = fourthItem;
    this.secondButton = secondButton;
    this.secondItem = secondItem;
    this.thirdButton = thirdButton;
    this.thirdItem = thirdItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPanelBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Lookups run in alphabetical order of the id names (fifth, first, fourth, second, third), not
    // in on-screen order. So if first_item and third_button are both absent, the message names
    // first_item, the earlier of the two in this sequence.
    missingId: {
      id = R.id.fifth_button;
      // A view under this id that is not a LinearLayout makes the cast throw ClassCastException
      // rather than break to the missing-view message.
      LinearLayout fifthButton = (LinearLayout) ViewFinder.find(id, rootView);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.fifth_item;
      ImageView fifthItem = (ImageView) ViewFinder.find(id, rootView);
      if (fifthItem == null) {
        break missingId;
      }

      id = R.id.first_button;
      LinearLayout firstButton = (LinearLayout) ViewFinder.find(id, rootView);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_item;
      ImageView firstItem = (ImageView) ViewFinder.find(id, rootView);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      LinearLayout fourthButton = (LinearLayout) ViewFinder.find(id, rootView);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fourth_item;
      ImageView fourthItem = (ImageView) ViewFinder.find(id, rootView);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.second_button;
      LinearLayout secondButton = (LinearLayout) ViewFinder.find(id, rootView);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_item;
      ImageView secondItem = (ImageView) ViewFinder.find(id, rootView);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_button;
      LinearLayout thirdButton = (LinearLayout) ViewFinder.find(id, rootView);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.third_item;
      ImageView thirdItem = (ImageView) ViewFinder.find(id, rootView);
      if (thirdItem == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the root must itself be a
      // LinearLayout for this cast to succeed.
      return new FooterPanelBinding((LinearLayout) rootView, fifthButton, fifthItem, firstButton,
          firstItem, fourthButton, fourthItem, secondButton, secondItem, thirdButton, thirdItem);
    }
    // id still holds the value from the failed step, so the message names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
