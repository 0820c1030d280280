/*
 * Binds the drawer layout: inflate builds R.layout.drawer and passes the result to bind, which
 * resolves seven child views under the root and stores them, with the root, in a holder of final
 * fields. Lookups run in a fixed order and stop at the first missing view, reporting its resource
 * name in a NullPointerException. Callers reach the children through the public fields and the
 * root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Drawer binding with four ConstraintLayout panels, and the root layout for getRoot().
 */
public final class DrawerBinding {
  /**
   * Kept private and handed out only through getRoot, so callers attach or show the whole tree
   * through one accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout centerPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final LinearLayout linearPanel;

  public DrawerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout leftPanel, @NonNull ImageView imageView,
      @NonNull ConstraintLayout centerPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull ConstraintLayout bottomPanel, @NonNull LinearLayout linearPanel) {
    this.rootView = rootView;
    this.frame = frame;
    this.leftPanel = leftPanel;
    this.imageView = imageView;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.linearPanel = linearPanel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets the parent so the new root's layout params are built for it, but
   * attachToRoot is false. The root is added separately, and only when attachToParent is set, so a
   * null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // When all seven children are found, the block returns. Reaching the throw means id holds the
    // id that failed: for example, R.id.image_view when frame and left_panel exist but image_view
    // does not, and later ids such as center_panel are never checked.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewFinder.find(id, rootView);
      if (frame == null) {
        break missingId;
      }

      id = R.id.left_panel;
      ConstraintLayout leftPanel = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.center_panel;
      ConstraintLayout centerPanel = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout rightPanel = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.linear_panel;
      LinearLayout linearPanel = (LinearLayout) ViewFinder.find(id, rootView);
      if (linearPanel == null) {
        break missingId;
      }

      return new DrawerBinding((ConstraintLayout) rootView, frame, leftPanel, imageView,
          centerPanel, rightPanel, bottomPanel, linearPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
