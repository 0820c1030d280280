/*
 * Binds the tab_bar layout, whose CoordinatorLayout root holds a Material bottom app bar, bottom
 * navigation and floating action button. inflate creates the tree, and bind resolves the children
 * in a fixed order, handing two included subtrees to InputPanelBinding.bind and
 * DrawerPanelBinding.bind. InputPanelBinding in turn binds its own toolbar and caption panel, so
 * one call here walks three levels of holders. A missing id, either here or inside
 * InputPanelBinding's lookups, ends binding with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TabBarBinding {
  /**
   * Unlike the ConstraintLayout-rooted holders, the root here is a CoordinatorLayout; it is kept
   * public and also returned by getRoot.
   */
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
    this.searchPanel = searchPanel;
    this.drawerPanel = drawerPanel;
    this.scrim = scrim;
    this.menuGroup = menuGroup;
    this.divider = divider;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  /**
   * Detached inflation, with a null parent and no attach; the caller places getRoot() itself.
   */
  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the CoordinatorLayout root that bind
    // casts. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewFinder.find(id, rootView);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = (BottomAppBar) ViewFinder.find(id, rootView);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewFinder.find(id, rootView);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fab_frame;
      FrameLayout fabFrame = (FrameLayout) ViewFinder.find(id, rootView);
      if (fabFrame == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewFinder.find(id, rootView);
      if (fab == null) {
        break missingId;
      }

      // The search panel is an included layout. It is found as a plain View, and
      // InputPanelBinding.bind then searches inside it for its own ten children, so an error
      // raised there names an id from that layout.
      id = R.id.search_panel;
      View searchPanelView = ViewFinder.find(id, rootView);
      if (searchPanelView == null) {
        break missingId;
      }
      InputPanelBinding searchPanel = InputPanelBinding.bind(searchPanelView);

      // The drawer panel follows the same two-step pattern: its holder comes from
      // DrawerPanelBinding.bind on the found subtree.
      id = R.id.drawer_panel;
      View drawerPanelView = ViewFinder.find(id, rootView);
      if (drawerPanelView == null) {
        break missingId;
      }
      DrawerPanelBinding drawerPanel = DrawerPanelBinding.bind(drawerPanelView);

      id = R.id.scrim;
      View scrim = (View) ViewFinder.find(id, rootView);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.menu_group;
      // menuGroup is a constraint Group, which sets the visibility of the views it references.
      Group menuGroup = (Group) ViewFinder.find(id, rootView);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = (View) ViewFinder.find(id, rootView);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all ten children, including both nested holders, have been resolved;
      // the root cast requires a CoordinatorLayout.
      return new TabBarBinding((CoordinatorLayout) rootView, contentFrame, bottomAppBar,
          bottomNavigation, fabFrame, fab, searchPanel, drawerPanel, scrim, menuGroup, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
