// Stand-in for media3 PlayerControlView's layout manager: the bars and views the overflow logic moves children between.
package controls;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ControlsLayoutManager {
    public final View root;
    public final View leadingView;
    public final ViewGroup primaryBar;
    public final ViewGroup overflowBar;
    public final View overflowButton;
    /** The compact bar and the animators that show and hide it. */
    public View minimalView;
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);

    public ControlsLayoutManager(View root, View leadingView, ViewGroup primaryBar, ViewGroup overflowBar, View overflowButton) {
        this.root = root;
        this.leadingView = leadingView;
        this.primaryBar = primaryBar;
        this.overflowBar = overflowBar;
        this.overflowButton = overflowButton;
    }

    /** Width of the view plus its start and end margins; 0 for a null view. */
    public static int widthWithMargins(View view) {
        if (view == null) return 0;
        int width = view.getWidth();
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
            width += m.getMarginStart() + m.getMarginEnd();
        }
        return width;
    }
}
