// Stand-in for an SDK expandable widget (renamed into app.widget): its open/close animators and reset.
package app.widget;
import android.animation.ValueAnimator;

public class Closeable {
    public final ValueAnimator openAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator closeAnimator = ValueAnimator.ofFloat(1f, 0f);

    /** Stops both animations where they are. */
    public void reset() {
        openAnimator.cancel();
        closeAnimator.cancel();
    }
}
