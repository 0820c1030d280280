package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List item binding holding a nested RecyclerView; the root layout is not stored.
 */
public final class ListItemBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemsList;

  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull View divider, @NonNull ImageView arrowIcon, @NonNull TextView titleText,
      @NonNull RecyclerView itemsList) {
    this.frame = frame;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.itemsList = itemsList;
  }

}
