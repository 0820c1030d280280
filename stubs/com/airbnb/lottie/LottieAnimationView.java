// Stand-in for Lottie's LottieAnimationView: an ImageView showing a LottieDrawable that keeps its animation state.
package com.airbnb.lottie;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.util.HashSet;
import java.util.Set;
import j2.A_2;

public class LottieAnimationView extends ImageView {
    public final A_2 lottieDrawable = new A_2();
    public final Set<UserActionTaken> userActionsTaken = new HashSet<>();

    public LottieAnimationView(Context context) { this(context, null); }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    public void playAnimation() {
        userActionsTaken.add(UserActionTaken.PLAY_OPTION);
        lottieDrawable.l();
    }

    public void pauseAnimation() {
        userActionsTaken.add(UserActionTaken.PLAY_OPTION);
        lottieDrawable.k();
    }

    public boolean isAnimating() { return lottieDrawable.j(); }

    public enum UserActionTaken { SET_ANIMATION, SET_PROGRESS, SET_REPEAT_MODE, SET_REPEAT_COUNT, SET_IMAGE_ASSETS, PLAY_OPTION }
}
