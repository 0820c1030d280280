// Stand-in for Lottie's LottieDrawable: keeps whether the animation runs and its progress; the composition layer draws nothing here.
package j2;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import java.util.concurrent.Semaphore;

public class A_2 extends Drawable {
    /** Whether invalidation must be posted to the main thread. */
    public static boolean S;
    public final Semaphore N = new Semaphore(1);
    public final Progress b = new Progress();
    public Layer p;
    public boolean L;
    public Handler O;
    public Runnable P;
    private boolean animating;

    /** Whether the animation is running. */
    public boolean j() { return animating; }

    /** Plays the animation. */
    public void l() {
        animating = true;
        invalidateSelf();
    }

    @Override public void draw(Canvas canvas) {}
    /**
     * Alpha is ignored here, unlike LottieDrawable, which applies it when drawing.
     */
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter colorFilter) {}
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    /** The animator's progress (0..1). */
    public static final class Progress {
        public float value;
        public float c() { return value; }
    }

    /** The composition layer, set to the animator's progress. */
    public static class Layer {
        public float progress;
        public void t(float progress) { this.progress = progress; }
    }
}
