/*
 * Holds a pro icon and four quick-action views as final fields. It keeps no root reference and has
 * no getRoot, so its owner keeps the header's root itself. Only the icon is typed as ImageView;
 * the other four are plain Views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Binding of the home list header (header_panel.xml), built by MeasureListFragment from its own lookups.
 */
public final class HeaderPanelBinding {
  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final View quickMore;

  @NonNull
  public final View quickLine;

  @NonNull
  public final View quickAction;

  @NonNull
  public final View quickRectangle;

  public HeaderPanelBinding(@NonNull ImageView proIcon, @NonNull View quickMore,
      @NonNull View quickLine, @NonNull View quickAction, @NonNull View quickRectangle) {
    this.proIcon = proIcon;
    this.quickMore = quickMore;
    this.quickLine = quickLine;
    this.quickAction = quickAction;
    this.quickRectangle = quickRectangle;
  }
}
