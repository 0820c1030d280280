package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Bottom bar layout binding. It keeps the coordinator root and nests two bindings, searchPanel and
 * drawerPanel, besides plain views.
 */
public final class TabBarBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fabFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final InputPanelBinding searchPanel;

  @NonNull
  public final DrawerPanelBinding drawerPanel;

  @NonNull
  public final View scrim;

  @NonNull
  public final Group menuGroup;

  @NonNull
  public final View divider;

  /**
   * The rootView argument is stored as the coordinator field, so this binding, unlike many here,
   * gives access to its root.
   */
  public TabBarBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout fabFrame, @NonNull FloatingActionButton fab,
      @NonNull InputPanelBinding searchPanel, @NonNull DrawerPanelBinding drawerPanel,
      @NonNull View scrim, @NonNull Group menuGroup, @NonNull View divider) {
    this.coordinator = rootView;
    this.contentFrame = contentFrame;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.fabFrame = fabFrame;
    this.fab = fab;
    // Nested bindings give access to their own child views through these fields.
    this.searchPanel = searchPanel;
    this.drawerPanel = drawerPanel;
    this.scrim = scrim;
    this.menuGroup = menuGroup;
    this.divider = divider;
  }
}
