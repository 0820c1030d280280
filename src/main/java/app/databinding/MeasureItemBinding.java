/*
 * Holds two TextViews and two ImageViews for one measurement item, assigned once by the
 * constructor; it does no lookup of its own, so the caller finds the four views and passes them
 * in.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class MeasureItemBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  public MeasureItemBinding(@NonNull TextView nameText, @NonNull TextView valueText,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon) {
    this.nameText = nameText;
    this.valueText = valueText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }

}
