package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for the feedback form's views. All fields are final and set once in the
 * constructor, so a binding never points at a different view later.
 */
public final class FeedbackFormBinding {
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

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView footerText;

  /**
   * The root layout is accepted but not kept in any field; only the nine child views are stored.
   */
  public FeedbackFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull EditText commentInput, @NonNull ImageView photoLeft,
      @NonNull ImageView photoRight, @NonNull ConstraintLayout ratingContainer,
      @NonNull ConstraintLayout inputContainer, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView footerText) {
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

}
