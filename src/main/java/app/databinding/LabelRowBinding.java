package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Keeps its root RelativeLayout in the root field, along with the label text.
 */
public final class LabelRowBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView labelText;

  public LabelRowBinding(@NonNull RelativeLayout root, @NonNull TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

}
