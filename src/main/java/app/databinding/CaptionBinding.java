package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps its root as container together with the caption text.
 */
public final class CaptionBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView captionText;

  public CaptionBinding(@NonNull ConstraintLayout container, @NonNull TextView captionText) {
    this.container = container;
    this.captionText = captionText;
  }

}
