/*
 * Gives typed access to the views of the subscriptions layout, so callers do not search the view
 * tree themselves. Each inflate overload builds R.layout.subscriptions and hands its root to bind.
 * bind looks up each required view by id through ViewFinder and stops at the first one that is
 * absent, throwing a NullPointerException that names that view's resource. The constructor only
 * stores the references it is given, and getRoot returns the view that bind received. After
 * construction the binding never changes what it holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

/**
 * Binding of the premium plans screen (subscriptions.xml).
 */
public final class SubscriptionsBinding {
  /**
   * Private and reachable only through getRoot. It is the same view that was passed to bind, cast
   * to ConstraintLayout, so a layout whose root is another type fails in bind and never gets here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContinue;

  @NonNull
  public final ImageView imgCheckTrial;

  @NonNull
  public final ImageView imgCheckWeekly;

  @NonNull
  public final ImageView imgCheckYearly;

  @NonNull
  public final ImageView imgShake;

  @NonNull
  public final TextView layoutBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFirstPlanPrice;

  @NonNull
  public final TextView tvMonthlyDiscount;

  @NonNull
  public final TextView tvMonthlyNote;

  @NonNull
  public final TextView tvMonthlyPerMonth;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvPlanDescription;

  @NonNull
  public final TextView tvPlanPeriod;

  @NonNull
  public final TextView tvPlanTrial;

  @NonNull
  public final TextView tvPlanWeekly;

  @NonNull
  public final TextView tvPlanYearly;

  @NonNull
  public final TextView tvTrialOriginalPrice;

  @NonNull
  public final TextView tvTrialPrice;

  @NonNull
  public final TextView tvYearlyNote;

  /**
   * Stores each argument as given and checks nothing. The non-null guarantee for these views comes
   * from bind, so code that calls this constructor directly must look up and check the views
   * itself.
   */
  public SubscriptionsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnContinue,
      @NonNull ImageView imgCheckTrial, @NonNull ImageView imgCheckWeekly,
      @NonNull ImageView imgCheckYearly, @NonNull ImageView imgShake, @NonNull TextView layoutBack,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout loadingView,
      @NonNull TextView tvBadge, @NonNull TextView tvContinue, @NonNull TextView tvFirstPlanPrice,
      @NonNull TextView tvMonthlyDiscount, @NonNull TextView tvMonthlyNote,
      @NonNull TextView tvMonthlyPerMonth, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvPlanDescription, @NonNull TextView tvPlanPeriod,
      @NonNull TextView tvPlanTrial, @NonNull TextView tvPlanWeekly, @NonNull TextView tvPlanYearly,
      @NonNull TextView tvTrialOriginalPrice, @NonNull TextView tvTrialPrice,
      @NonNull TextView tvYearlyNote) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgCheckTrial = imgCheckTrial;
    this.imgCheckWeekly = imgCheckWeekly;
    this.imgCheckYearly = imgCheckYearly;
    this.imgShake = imgShake;
    this.layoutBack = layoutBack;
    this.layoutContent = layoutContent;
    this.loadingView = loadingView;
    this.tvBadge = tvBadge;
    this.tvContinue = tvContinue;
    this.tvFirstPlanPrice = tvFirstPlanPrice;
    this.tvMonthlyDiscount = tvMonthlyDiscount;
    this.tvMonthlyNote = tvMonthlyNote;
    this.tvMonthlyPerMonth = tvMonthlyPerMonth;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvPlanDescription = tvPlanDescription;
    this.tvPlanPeriod = tvPlanPeriod;
    this.tvPlanTrial = tvPlanTrial;
    this.tvPlanWeekly = tvPlanWeekly;
    this.tvPlanYearly = tvPlanYearly;
    this.tvTrialOriginalPrice = tvTrialOriginalPrice;
    this.tvTrialPrice = tvTrialPrice;
    this.tvYearlyNote = tvYearlyNote;
  }

  /**
   * Returns the same instance on every call. Callers hand this view to the screen, and the public
   * fields point to views inside it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout's root layout_ attributes are not resolved against
    // any parent. Use the three-argument form when the view will live inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. LayoutInflater
    // returns the parent, not the inflated root, when it attaches, and bind needs the
    // subscriptions root itself.
    View root = inflater.inflate(R.layout.subscriptions, parent, false);
    // Passing attachToParent true requires a non-null parent. With a null parent, addView is
    // called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // A labeled block rather than nested ifs. Any break skips the return and falls through to the
    // error path, with id still holding the id that was being looked up. For this reason id must
    // be assigned before each find, not after it.
    missingId: {
      // The order of the lookups decides which id is reported when several views are absent. If
      // both tv_badge and tv_yearly_note are missing, only tv_badge is named, because it is
      // checked first.
      id = R.id.btn_continue;
      // A view that exists under this id but is not a FrameLayout makes the cast throw
      // ClassCastException, not the missing-view exception. The same holds for every cast below.
      FrameLayout btnContinue = (FrameLayout) ViewFinder.find(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_check_trial;
      ImageView imgCheckTrial = (ImageView) ViewFinder.find(id, rootView);
      if (imgCheckTrial == null) {
        break missingId;
      }

      id = R.id.img_check_weekly;
      ImageView imgCheckWeekly = (ImageView) ViewFinder.find(id, rootView);
      if (imgCheckWeekly == null) {
        break missingId;
      }

      id = R.id.img_check_yearly;
      ImageView imgCheckYearly = (ImageView) ViewFinder.find(id, rootView);
      if (imgCheckYearly == null) {
        break missingId;
      }

      id = R.id.img_shake;
      ImageView imgShake = (ImageView) ViewFinder.find(id, rootView);
      if (imgShake == null) {
        break missingId;
      }

      id = R.id.layout_back;
      TextView layoutBack = (TextView) ViewFinder.find(id, rootView);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewFinder.find(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = (FrameLayout) ViewFinder.find(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = (TextView) ViewFinder.find(id, rootView);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) ViewFinder.find(id, rootView);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_first_plan_price;
      TextView tvFirstPlanPrice = (TextView) ViewFinder.find(id, rootView);
      if (tvFirstPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_monthly_discount;
      TextView tvMonthlyDiscount = (TextView) ViewFinder.find(id, rootView);
      if (tvMonthlyDiscount == null) {
        break missingId;
      }

      id = R.id.tv_monthly_note;
      TextView tvMonthlyNote = (TextView) ViewFinder.find(id, rootView);
      if (tvMonthlyNote == null) {
        break missingId;
      }

      id = R.id.tv_monthly_per_month;
      TextView tvMonthlyPerMonth = (TextView) ViewFinder.find(id, rootView);
      if (tvMonthlyPerMonth == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView tvMonthlyPrice = (TextView) ViewFinder.find(id, rootView);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_description;
      TextView tvPlanDescription = (TextView) ViewFinder.find(id, rootView);
      if (tvPlanDescription == null) {
        break missingId;
      }

      id = R.id.tv_plan_period;
      TextView tvPlanPeriod = (TextView) ViewFinder.find(id, rootView);
      if (tvPlanPeriod == null) {
        break missingId;
      }

      id = R.id.tv_plan_trial;
      TextView tvPlanTrial = (TextView) ViewFinder.find(id, rootView);
      if (tvPlanTrial == null) {
        break missingId;
      }

      id = R.id.tv_plan_weekly;
      TextView tvPlanWeekly = (TextView) ViewFinder.find(id, rootView);
      if (tvPlanWeekly == null) {
        break missingId;
      }

      id = R.id.tv_plan_yearly;
      TextView tvPlanYearly = (TextView) ViewFinder.find(id, rootView);
      if (tvPlanYearly == null) {
        break missingId;
      }

      id = R.id.tv_trial_original_price;
      TextView tvTrialOriginalPrice = (TextView) ViewFinder.find(id, rootView);
      if (tvTrialOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_trial_price;
      TextView tvTrialPrice = (TextView) ViewFinder.find(id, rootView);
      if (tvTrialPrice == null) {
        break missingId;
      }

      id = R.id.tv_yearly_note;
      TextView tvYearlyNote = (TextView) ViewFinder.find(id, rootView);
      if (tvYearlyNote == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root cast comes last, so a root of
      // the wrong type is reported only after all the child ids have been found.
      return new SubscriptionsBinding((ConstraintLayout) rootView, btnContinue, imgCheckTrial,
          imgCheckWeekly, imgCheckYearly, imgShake, layoutBack, layoutContent, loadingView, tvBadge,
          tvContinue, tvFirstPlanPrice, tvMonthlyDiscount, tvMonthlyNote, tvMonthlyPerMonth,
          tvMonthlyPrice, tvPlanDescription, tvPlanPeriod, tvPlanTrial, tvPlanWeekly, tvPlanYearly,
          tvTrialOriginalPrice, tvTrialPrice, tvYearlyNote);
    }
    // getResourceName gives the full form, package:type/entry. A missing tv_badge is therefore
    // reported as the app package followed by ":id/tv_badge", not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which is consistent with the
    // @NonNull contract on bind. A layout that lacks a view fails at once here, not later at a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
