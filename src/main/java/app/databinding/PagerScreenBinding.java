package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Pager screen binding. It holds three frames, a video view and a pager; the root layout passed in
 * is not stored.
 */
public final class PagerScreenBinding {
  @NonNull
  public final FrameLayout pageFrame;

  @NonNull
  public final FrameLayout introFrame;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final View indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final VideoView videoView;

  /**
   * Three FrameLayout arguments come in a row, so their order must match the call site or the
   * fields would point at the wrong frames without a compile error.
   */
  public PagerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout pageFrame,
      @NonNull FrameLayout introFrame, @NonNull FrameLayout videoFrame,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView skipText,
      @NonNull TextView nextText, @NonNull View indicator, @NonNull ViewPager2 pager,
      @NonNull VideoView videoView) {
    this.pageFrame = pageFrame;
    this.introFrame = introFrame;
    this.videoFrame = videoFrame;
    this.loadingAnimation = loadingAnimation;
    this.skipText = skipText;
    this.nextText = nextText;
    this.indicator = indicator;
    this.pager = pager;
    this.videoView = videoView;
  }
}
