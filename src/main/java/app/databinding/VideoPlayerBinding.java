/*
 * Binds the video_player layout: inflate creates the tree, and bind finds a Media3 PlayerView and
 * two TextViews under the ConstraintLayout root. The root is stored as the public container, which
 * getRoot also returns. A missing child stops binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

public final class VideoPlayerBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Media3 UI PlayerView; it shows video only once a player is set on it, and nothing in this
   * class sets one.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public VideoPlayerBinding(@NonNull ConstraintLayout container, @NonNull PlayerView playerView,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.container = container;
    this.playerView = playerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return container;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets this layout's root; attachment then
    // happens through addView, and only when requested.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // The ids are tried as player_view, title_text, description_text, and the first absent one is
    // the id left for the message.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewFinder.find(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewFinder.find(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewFinder.find(id, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      return new VideoPlayerBinding((ConstraintLayout) rootView, playerView, titleText,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
