/*
 * Binds the list_item layout, which pairs a title row with a nested RecyclerView. inflate creates
 * the tree, and bind resolves the five children under the ConstraintLayout root in order, stopping
 * at the first missing one. bind only locates the RecyclerView and does nothing else with it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List item binding holding a nested RecyclerView; getRoot() returns the root layout.
 */
public final class ListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Located by id like the other children; the cast requires items_list to be a RecyclerView or a
   * subclass.
   */
  @NonNull
  public final RecyclerView itemsList;

  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull View divider, @NonNull ImageView arrowIcon, @NonNull TextView titleText,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.frame = frame;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.itemsList = itemsList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item's own root rather than the
    // parent, which is the view bind must receive; when attachment is asked for, it happens
    // through addView.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // The ids are tried in the order frame, divider, arrow_icon, title_text, items_list, and the
    // first absent one is reported. divider is cast only to View, so any widget type passes for
    // it.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewFinder.find(id, rootView);
      if (frame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = (View) ViewFinder.find(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewFinder.find(id, rootView);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = (RecyclerView) ViewFinder.find(id, rootView);
      if (itemsList == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) rootView, frame, divider, arrowIcon, titleText,
          itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
