/*
 * Binds the pager_screen layout, which combines a ViewPager2, a VideoView, a Lottie loading
 * animation and text views under one ConstraintLayout root. Callers use the one-argument inflate
 * for a detached tree, or the three-argument form to attach to a parent. Both forms end in bind,
 * which resolves nine children in a fixed order. The first missing id stops binding with a
 * NullPointerException naming it, and a child of the wrong class stops it at its cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import app.view.ViewFinder;
import com.zalnovex.arruler.tapemeasure.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Pager screen binding. It holds three frames, a video view and a pager, and its root layout for
 * getRoot().
 */
public final class PagerScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * A platform VideoView; nothing here sets its source or starts playback.
   */
  @NonNull
  public final VideoView videoView;

  public PagerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout pageFrame,
      @NonNull FrameLayout introFrame, @NonNull FrameLayout videoFrame,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView skipText,
      @NonNull TextView nextText, @NonNull View indicator, @NonNull ViewPager2 pager,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree: with a null parent, no parent layout params are applied and
   * nothing is attached.
   */
  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // needs. A requested attach is then done through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    // Each view is looked up by its id; a missing one names its id in the exception.
    int id;
    // Trace: if page_frame and intro_frame exist but video_frame is absent, the third assignment
    // leaves id at R.id.video_frame, the break jumps out of the block, and the message carries
    // that resource name.
    missingId: {
      id = R.id.page_frame;
      FrameLayout pageFrame = (FrameLayout) ViewFinder.find(id, rootView);
      if (pageFrame == null) {
        break missingId;
      }

      id = R.id.intro_frame;
      FrameLayout introFrame = (FrameLayout) ViewFinder.find(id, rootView);
      if (introFrame == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = (FrameLayout) ViewFinder.find(id, rootView);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewFinder.find(id, rootView);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.skip_text;
      TextView skipText = (TextView) ViewFinder.find(id, rootView);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = (TextView) ViewFinder.find(id, rootView);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.indicator;
      // indicator is taken as a plain View, so its cast succeeds whatever widget the layout uses
      // there.
      View indicator = (View) ViewFinder.find(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      // The cast requires the AndroidX ViewPager2; the older ViewPager class is not a ViewPager2
      // and would fail here.
      ViewPager2 pager = (ViewPager2) ViewFinder.find(id, rootView);
      if (pager == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) ViewFinder.find(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      return new PagerScreenBinding((ConstraintLayout) rootView, pageFrame, introFrame, videoFrame,
          loadingAnimation, skipText, nextText, indicator, pager, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
