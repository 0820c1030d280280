/*
 * Wraps a caption layout whose ConstraintLayout root holds one TextView; bind finds that TextView
 * and builds the holder, and InputPanelBinding.bind calls it for its caption panel.
 */
package app.databinding;

import android.view.View;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CaptionBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView captionText;

  public CaptionBinding(@NonNull ConstraintLayout container, @NonNull TextView captionText) {
    this.container = container;
    this.captionText = captionText;
  }

  @NonNull
  public static CaptionBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    missingId: {
      id = R.id.caption_text;
      TextView captionText = (TextView) ViewFinder.find(id, rootView);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new CaptionBinding((ConstraintLayout) rootView, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
