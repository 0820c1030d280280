/*
 * Wraps a row whose RelativeLayout root holds one label TextView; bind finds the label and stores
 * it with the root, which is exposed as a public field.
 */
package app.databinding;

import android.view.View;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelRowBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView labelText;

  public LabelRowBinding(@NonNull RelativeLayout root, @NonNull TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

  @NonNull
  public static LabelRowBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = (TextView) ViewFinder.find(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, unlike the ConstraintLayout-rooted holders, so
      // binding a view with a ConstraintLayout root throws ClassCastException.
      return new LabelRowBinding((RelativeLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
