// Stand-in for an SDK closeable overlay (renamed into app.animation): the three views its fade animators dim, and its state switch.
package app.animation;
import android.view.View;

public class Closeable {
    public View firstView, secondView, thirdView;
    public int state;

    public void setState(int state) { this.state = state; }
}
