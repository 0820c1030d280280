/*
 * Holds a results list screen: a RecyclerView, an empty-state frame, two texts and a nested
 * HeaderPanelBinding, all passed to the constructor, with getRoot returning the outer
 * ConstraintLayout. The class does no lookup, so the caller resolves every view and the header
 * holder first.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ResultsListBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final ConstraintLayout listContainer;

  /**
   * A nested holder for the header, not a View; the header's own views are reached through it.
   */
  @NonNull
  public final HeaderPanelBinding headerPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  public ResultsListBinding(@NonNull ConstraintLayout container, @NonNull FrameLayout emptyFrame,
      @NonNull ConstraintLayout listContainer, @NonNull HeaderPanelBinding headerPanel,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
      @NonNull TextView countText) {
    this.container = container;
    this.emptyFrame = emptyFrame;
    this.listContainer = listContainer;
    this.headerPanel = headerPanel;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return container;
  }
}
