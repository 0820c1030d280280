/*
 * Binds an input panel whose root is a ConstraintLayout. bind looks up each child under the root
 * in a fixed order. For the toolbar and the caption panel it hands the found subtree to
 * RootPanelBinding.bind and CaptionBinding.bind, so those pieces get their own holders. A missing
 * id stops binding with a NullPointerException naming it, and an exception from a nested bind
 * passes out unchanged. TabBarBinding.bind calls this method for its search panel.
 */
package app.databinding;

import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputPanelBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hintText;

  /**
   * A nested holder, not a raw view: it wraps the view found at R.id.toolbar.
   */
  @NonNull
  public final RootPanelBinding toolbar;

  @NonNull
  public final EditText searchInput;

  /**
   * A nested holder built by CaptionBinding.bind, which itself requires caption_text inside the
   * caption panel.
   */
  @NonNull
  public final CaptionBinding captionPanel;

  @NonNull
  public final View underline;

  @NonNull
  public final FrameLayout promoView;

  public InputPanelBinding(@NonNull ConstraintLayout container, @NonNull ImageView searchIcon,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ImageView clearIcon,
      @NonNull TextView hintText, @NonNull RootPanelBinding toolbar,
      @NonNull EditText searchInput, @NonNull CaptionBinding captionPanel,
      @NonNull View underline, @NonNull FrameLayout promoView) {
    this.container = container;
    this.searchIcon = searchIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.clearIcon = clearIcon;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.captionPanel = captionPanel;
    this.underline = underline;
    this.promoView = promoView;
  }

  @NonNull
  public static InputPanelBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewFinder.find(id, rootView);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = (View) ViewFinder.find(id, rootView);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = (View) ViewFinder.find(id, rootView);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = (ImageView) ViewFinder.find(id, rootView);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewFinder.find(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and wrapped by RootPanelBinding.bind, which only
      // casts it to ConstraintLayout; the null check here is what reports a missing toolbar.
      id = R.id.toolbar;
      View toolbarView = ViewFinder.find(id, rootView);
      if (toolbarView == null) {
        break missingId;
      }
      RootPanelBinding toolbar = RootPanelBinding.bind(toolbarView);

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewFinder.find(id, rootView);
      if (searchInput == null) {
        break missingId;
      }

      // The caption panel follows the same pattern, but its bind also searches inside it. If
      // caption_text is absent, the exception comes from CaptionBinding and names caption_text,
      // not an id from this method.
      id = R.id.caption_panel;
      View captionPanelView = ViewFinder.find(id, rootView);
      if (captionPanelView == null) {
        break missingId;
      }
      CaptionBinding captionPanel = CaptionBinding.bind(captionPanelView);

      id = R.id.underline;
      View underline = (View) ViewFinder.find(id, rootView);
      if (underline == null) {
        break missingId;
      }

      id = R.id.promo_view;
      FrameLayout promoView = (FrameLayout) ViewFinder.find(id, rootView);
      if (promoView == null) {
        break missingId;
      }

      // Reached only after all ten children are in hand; the rootView argument is then stored as
      // container through a cast to ConstraintLayout.
      return new InputPanelBinding((ConstraintLayout) rootView, searchIcon, topDivider,
          bottomDivider, clearIcon, hintText, toolbar, searchInput, captionPanel, underline,
          promoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
