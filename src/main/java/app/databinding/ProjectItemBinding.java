/*
 * Binds one FrameLayout-rooted row that holds an action text, an ad FrameLayout, a content
 * LinearLayout, an image, and title and subtitle texts. inflate builds the row from
 * R.layout.project_item and passes the new root to bind, which resolves each child by id. A
 * binding exists only when all six children were found, so list code can use every field without
 * null checks. bind requires both the ad container and the content layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of one row of the saved captures list (project_item.xml).
 */
public final class ProjectItemBinding {
  /**
   * The same object as the view given to bind; when built through inflate, it is the layout's own
   * root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ProjectItemBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton,
      @NonNull FrameLayout adView, @NonNull LinearLayout contentLayout, @NonNull ImageView image,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adView = adView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent here and is returned detached; the caller adds
    // it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root, not the parent, so the FrameLayout cast in bind
    // applies to the row itself.
    View root = inflater.inflate(R.layout.project_item, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectItemBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // If ad_view and title_text are both absent, the walk stops at ad_view, the second step, and
    // the message names only that id.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = (TextView) ViewFinder.find(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = (FrameLayout) ViewFinder.find(id, rootView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.find(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewFinder.find(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six views are non-null; the root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ProjectItemBinding((FrameLayout) rootView, actionButton, adView, contentLayout,
          image, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
