/*
 * Holds typed references to the five text views of a panel whose root is a LinearLayout, so
 * callers can read and set them without repeating id lookups. The static bind walks a root that
 * already exists and finds each child by id in a fixed order. It constructs the binding only once
 * every lookup has returned a view; the first failed lookup ends the walk with an exception
 * instead.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the premium status panel of the home screen (drawer_panel.xml).
 */
public final class DrawerPanelBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView planText;

  @NonNull
  public final TextView titleText;

  public DrawerPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull TextView item1, @NonNull TextView item3, @NonNull TextView planText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.item1 = item1;
    this.item3 = item3;
    this.planText = planText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPanelBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed. For example, if item1 is absent, id stays at
    // R.id.item1.
    missingId: {
      id = R.id.header_text;
      // A view of another class under this id makes the cast throw ClassCastException rather than
      // take the missing-view path.
      TextView headerText = (TextView) ViewFinder.find(id, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = (TextView) ViewFinder.find(id, rootView);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = (TextView) ViewFinder.find(id, rootView);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.plan_text;
      TextView planText = (TextView) ViewFinder.find(id, rootView);
      if (planText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DrawerPanelBinding((LinearLayout) rootView, headerText, item1, item3, planText,
          titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
