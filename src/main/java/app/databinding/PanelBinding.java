/*
 * Binds the panel layout: either inflate overload creates the tree, and bind finds its three
 * children under the ConstraintLayout root. The lookup stops at the first absent child and puts
 * that child's resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the root layout for getRoot(), with the frame, info text and content panel.
 */
public final class PanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout contentPanel;

  public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView infoText, @NonNull RelativeLayout contentPanel) {
    this.rootView = rootView;
    this.frame = frame;
    this.infoText = infoText;
    this.contentPanel = contentPanel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the result stands alone until the caller adds
   * its root somewhere.
   */
  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the panel's root. Attaching is a separate
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // The ids are tried as frame, info_text, content_panel. If info_text is missing, for example,
    // id stays at R.id.info_text and content_panel is never searched.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewFinder.find(id, rootView);
      if (frame == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewFinder.find(id, rootView);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.content_panel;
      RelativeLayout contentPanel = (RelativeLayout) ViewFinder.find(id, rootView);
      if (contentPanel == null) {
        break missingId;
      }

      return new PanelBinding((ConstraintLayout) rootView, frame, infoText, contentPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
