/*
 * Holds the views of a ConstraintLayout layout as final fields set once: a close icon, a
 * start-plan view, a premium image, a Group, and the upgrade, original price, timer and sale
 * texts. The class has no bind or inflate method, so whoever constructs it does the lookups and
 * must pass non-null views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Binding of the flash sale dialog (fragment_flash_sale.xml), built by FlashSaleFragment from its own lookups.
 */
public final class FragmentFlashSaleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed only as View, so callers can attach click handling but get no widget-specific methods
   * without a cast.
   */
  @NonNull
  public final View btnStartPlan;

  @NonNull
  public final ImageView premium;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references
   * rather than to a single view.
   */
  @NonNull
  public final Group previousOffer;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView sale;

  public FragmentFlashSaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull View btnStartPlan, @NonNull ImageView premium, @NonNull Group previousOffer,
      @NonNull TextView upgrade, @NonNull TextView tvOriginalPrice, @NonNull TextView tvTimer,
      @NonNull TextView sale) {
    this.rootView = rootView;
    this.close = close;
    this.btnStartPlan = btnStartPlan;
    this.premium = premium;
    this.previousOffer = previousOffer;
    this.upgrade = upgrade;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTimer = tvTimer;
    this.sale = sale;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
