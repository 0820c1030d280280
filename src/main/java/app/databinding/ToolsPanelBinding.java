/*
 * Binds the tools_panel layout under a ConstraintLayout root. The inflate overloads create the
 * tree and call bind, which resolves fifteen children in a fixed order and wraps the footer
 * subtree with FooterPanelBinding.bind. The first child not found stops binding with a
 * NullPointerException naming its id. The root is reachable both through the public container
 * field and through getRoot.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolsPanelBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View shadow;

  /**
   * The sheet is another ConstraintLayout inside the root, bound as a plain child rather than as a
   * nested holder.
   */
  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final View handle;

  /**
   * A nested holder that FooterPanelBinding.bind builds from the view at footer_panel, not the raw
   * view.
   */
  @NonNull
  public final FooterPanelBinding footerPanel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  public ToolsPanelBinding(@NonNull ConstraintLayout container, @NonNull RelativeLayout topBar,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull ImageView closeButton, @NonNull ImageView backIcon, @NonNull View shadow,
      @NonNull ConstraintLayout sheet, @NonNull View handle, @NonNull FooterPanelBinding footerPanel,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.container = container;
    this.topBar = topBar;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.closeButton = closeButton;
    this.backIcon = backIcon;
    this.shadow = shadow;
    this.sheet = sheet;
    this.handle = handle;
    this.footerPanel = footerPanel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Returns the same object as the public container field.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return container;
  }

  /**
   * The one-argument form inflates with no parent and attaches nothing.
   */
  @NonNull
  public static ToolsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params but keeps
    // it detached, so bind receives the panel root. addView attaches it only on request, and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.tools_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsPanelBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Each step sets id before its search, so a break leaves the failing id behind. For example,
    // if top_bar is found and the next icon is missing, the message names the second id tried.
    missingId: {
      id = R.id.top_bar;
      RelativeLayout topBar = (RelativeLayout) ViewFinder.find(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = (ImageView) ViewFinder.find(id, rootView);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = (ImageView) ViewFinder.find(id, rootView);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.frame_one;
      FrameLayout frameOne = (FrameLayout) ViewFinder.find(id, rootView);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = (FrameLayout) ViewFinder.find(id, rootView);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThree = (FrameLayout) ViewFinder.find(id, rootView);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewFinder.find(id, rootView);
      if (backIcon == null) {
        break missingId;
      }

      // shadow and handle are taken as plain Views, so any widget type at those ids passes the
      // cast.
      id = R.id.shadow;
      View shadow = (View) ViewFinder.find(id, rootView);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sheet;
      ConstraintLayout sheet = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = (View) ViewFinder.find(id, rootView);
      if (handle == null) {
        break missingId;
      }

      // The footer is found as a plain View and then handed to FooterPanelBinding.bind; the null
      // check here covers only the footer's own id.
      id = R.id.footer_panel;
      View footerPanelView = ViewFinder.find(id, rootView);
      if (footerPanelView == null) {
        break missingId;
      }
      FooterPanelBinding footerPanel = FooterPanelBinding.bind(footerPanelView);

      id = R.id.label_one;
      TextView labelOne = (TextView) ViewFinder.find(id, rootView);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewFinder.find(id, rootView);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) ViewFinder.find(id, rootView);
      if (labelThree == null) {
        break missingId;
      }

      // All fifteen children are in hand at this point; the rootView argument becomes container
      // through a direct cast to ConstraintLayout.
      return new ToolsPanelBinding((ConstraintLayout) rootView, topBar, iconOne, iconTwo, frameOne,
          frameTwo, frameThree, closeButton, backIcon, shadow, sheet, handle, footerPanel, labelOne,
          labelTwo, labelThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
