/*
 * Binds the status layout. inflate creates the view tree and passes its root to bind. bind finds
 * six children under the ConstraintLayout root, including a Group that controls several views'
 * visibility at once, and stores them with the root in a public field. A missing child ends
 * binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class StatusBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout statusPanel;

  @NonNull
  public final ImageView statusIcon;

  /**
   * A constraint Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public StatusBinding(@NonNull ConstraintLayout container, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout statusPanel, @NonNull ImageView statusIcon,
      @NonNull Group statusGroup, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.container = container;
    this.frame = frame;
    this.statusPanel = statusPanel;
    this.statusIcon = statusIcon;
    this.statusGroup = statusGroup;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind gets the status root itself. If attachToParent
    // is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // The order is frame, status_panel, status_icon, status_group, primary_text, secondary_text.
    // If status_group is absent, for example, id stays at R.id.status_group and the two text ids
    // are never checked.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewFinder.find(id, rootView);
      if (frame == null) {
        break missingId;
      }

      id = R.id.status_panel;
      ConstraintLayout statusPanel = (ConstraintLayout) ViewFinder.find(id, rootView);
      if (statusPanel == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) ViewFinder.find(id, rootView);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_group;
      Group statusGroup = (Group) ViewFinder.find(id, rootView);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = (TextView) ViewFinder.find(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = (TextView) ViewFinder.find(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // This class has no getRoot; callers read the root from the public container field.
      return new StatusBinding((ConstraintLayout) rootView, frame, statusPanel, statusIcon,
          statusGroup, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
