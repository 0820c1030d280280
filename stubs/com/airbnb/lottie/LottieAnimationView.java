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

    /**
     * Lottie attributes in attrs go unread here, unlike Lottie, which applies them.
     */
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    public enum UserActionTaken { PLAY_OPTION }
}
