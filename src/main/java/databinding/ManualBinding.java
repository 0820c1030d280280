/*
 * Gives typed access to the manual screen's views. inflate builds the layout from R.layout.manual
 * and hands it to bind, which looks up the four required children by id and stores them through
 * the constructor. If any child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the user manual (manual.xml).
 */
public final class ManualBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ViewPager2 pager;

  public ManualBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPrev, @NonNull TextView closeButton, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.closeButton = closeButton;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand makes inflate return the layout's root,
    // not the parent, so bind gets the view it expects.
    View root = inflater.inflate(R.layout.manual, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. A full
    // success returns from inside, so reaching the code after the block always means a view is
    // missing.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewFinder.find(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      TextView btnPrev = (TextView) ViewFinder.find(id, rootView);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = (TextView) ViewFinder.find(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewFinder.find(id, rootView);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ManualBinding((ConstraintLayout) rootView, btnNext, btnPrev, closeButton, pager);
    }
    // Turns the numeric id into its "package:type/name" form so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
