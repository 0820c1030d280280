/*
 * Holds typed references to a badge layout's root ConstraintLayout and its two children, a
 * FrameLayout and a TextView. bind finds both children under a given root view and builds the
 * holder. If a child is absent it fails with a NullPointerException naming the first id it could
 * not find. getRoot hands back the root so it can be placed on a screen.
 */
package app.databinding;

import android.view.View;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class BadgeBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView badgeText;

  public BadgeBinding(@NonNull ConstraintLayout container, @NonNull FrameLayout badgeFrame,
      @NonNull TextView badgeText) {
    this.container = container;
    this.badgeFrame = badgeFrame;
    this.badgeText = badgeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return container;
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // The labeled block runs the lookups in order. A break skips to the throw with id still
    // holding the id that failed: for example, badge_text when badge_frame was found but
    // badge_text was not.
    missingId: {
      id = R.id.badge_frame;
      FrameLayout badgeFrame = (FrameLayout) ViewFinder.find(id, rootView);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = (TextView) ViewFinder.find(id, rootView);
      if (badgeText == null) {
        break missingId;
      }

      return new BadgeBinding((ConstraintLayout) rootView, badgeFrame, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
