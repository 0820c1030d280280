package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root layout is accepted but not stored; only the frame, info text and content panel are
 * kept.
 */
public final class PanelBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout contentPanel;

  public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView infoText, @NonNull RelativeLayout contentPanel) {
    this.frame = frame;
    this.infoText = infoText;
    this.contentPanel = contentPanel;
  }

}
