package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * Holds the player view and its texts. Unlike several sibling bindings, the root layout passed in
 * is kept as the container field.
 */
public final class VideoPlayerBinding {
  @NonNull
  public final ConstraintLayout container;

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

}
