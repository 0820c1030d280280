/*
 * Holds the views of a screen built around the custom ArRulerSurface, including two nested
 * holders: ButtonGridBinding for a grid of cells and TabsBinding for tabs. It has only a
 * constructor and getRoot, so whoever builds it must first resolve every view reference and both
 * nested holders. The fields are final, so one holder stays tied to one view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnovex.arruler.tapemeasure.ui.ArRulerSurface;

public final class MainScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView resetButton;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility shows or hides all the
   * views it references as a set.
   */
  @NonNull
  public final Group measureGroup;

  /**
   * A nested holder rather than a view; its icon and four cells are reached as
   * controlsPanel.cellOne and so on.
   */
  @NonNull
  public final ButtonGridBinding controlsPanel;

  @NonNull
  public final ArRulerSurface rulerSurface;

  @NonNull
  public final Group toolGroup;

  @NonNull
  public final Group hintGroup;

  /**
   * A LottieAnimationView; nothing in this holder starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final FrameLayout resultFrame;

  @NonNull
  public final ImageView lockButton;

  /**
   * Another nested holder, which keeps a TabLayout and a ViewPager2 together.
   */
  @NonNull
  public final TabsBinding tabsPanel;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView snapButton;

  /**
   * The root ConstraintLayout is kept for getRoot(); the views are reached through the eighteen
   * child fields.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout cameraFrame, @NonNull View overlay, @NonNull ImageView flashButton,
      @NonNull ImageView resetButton, @NonNull Group measureGroup,
      @NonNull ButtonGridBinding controlsPanel, @NonNull ArRulerSurface rulerSurface,
      @NonNull Group toolGroup, @NonNull Group hintGroup, @NonNull LottieAnimationView animationView,
      @NonNull RelativeLayout bottomBar, @NonNull ImageView helpButton,
      @NonNull FrameLayout resultFrame, @NonNull ImageView lockButton,
      @NonNull TabsBinding tabsPanel, @NonNull TextView unitText, @NonNull ImageView snapButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraFrame = cameraFrame;
    this.overlay = overlay;
    this.flashButton = flashButton;
    this.resetButton = resetButton;
    this.measureGroup = measureGroup;
    this.controlsPanel = controlsPanel;
    this.rulerSurface = rulerSurface;
    this.toolGroup = toolGroup;
    this.hintGroup = hintGroup;
    this.animationView = animationView;
    this.bottomBar = bottomBar;
    this.helpButton = helpButton;
    this.resultFrame = resultFrame;
    this.lockButton = lockButton;
    this.tabsPanel = tabsPanel;
    this.unitText = unitText;
    this.snapButton = snapButton;
  }

  /**
   * Returns the private root; the constructor is the only place it is assigned.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
