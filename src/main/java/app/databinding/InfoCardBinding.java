/*
 * Holds a thumbnail ImageView and three TextViews for an info card, all set once by the
 * constructor; with only a constructor and four fields, it must be built from views the caller has
 * already found.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoCardBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView detailText;

  public InfoCardBinding(@NonNull ImageView thumbnail, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView detailText,
      @NonNull ConstraintLayout rootView) {
    this.primaryText = primaryText;
    this.thumbnail = thumbnail;
    this.secondaryText = secondaryText;
    this.detailText = detailText;
  }

}
