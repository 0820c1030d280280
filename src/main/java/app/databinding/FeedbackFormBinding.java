/*
 * Turns the feedback_form layout into a holder of typed child views. inflate creates the view tree
 * and hands its root to bind, which finds each required child under that root, casts it to its
 * widget type and builds the holder in one step. A view absent from the layout stops binding with
 * a NullPointerException naming its id, and a view of the wrong type fails its cast with
 * ClassCastException. The fields are final, so binding a new root means calling bind again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FeedbackFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView photoLeft;

  @NonNull
  public final ImageView photoRight;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final ConstraintLayout inputContainer;

  /**
   * Typed as AppCompatRatingBar, so the view at rating_bar must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView footerText;

  /**
   * The root layout is kept for getRoot(), next to the nine child views.
   */
  public FeedbackFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull EditText commentInput, @NonNull ImageView photoLeft,
      @NonNull ImageView photoRight, @NonNull ConstraintLayout ratingContainer,
      @NonNull ConstraintLayout inputContainer, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.commentInput = commentInput;
    this.photoLeft = photoLeft;
    this.photoRight = photoRight;
    this.ratingContainer = ratingContainer;
    this.inputContainer = inputContainer;
    this.ratingBar = ratingBar;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it. addView then attaches it only on request, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFormBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Nine lookups run in order, and each assigns id before its search. A break therefore leaves
    // id naming the view that was not found: for instance rating_bar, when the first seven
    // children are present.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewFinder.find(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewFinder.find(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = (EditText) ViewFinder.find(id, rootView);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.photo_left;
      ImageView photoLeft = (ImageView) ViewFinder.find(id, rootView);
      if (photoLeft == null) {
        break missingId;
      }

      id = R.id.photo_right;
      ImageView photoRight = (ImageView) ViewFinder.find(id, rootView);
      if (photoRight == null) {
        break missingId;
      }

      id = R.id.rating_container;
      ConstraintLayout ratingContainer = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewFinder.find(id, rootView);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewFinder.find(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      // The root is never looked up by id; it is cast directly, so the layout's top element must
      // be a ConstraintLayout.
      return new FeedbackFormBinding((ConstraintLayout) rootView, title, subtitle, commentInput,
          photoLeft, photoRight, ratingContainer, inputContainer, ratingBar, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
