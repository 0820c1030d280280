// Stand-in for an AndroidX drawable wrapper that forwards invalidation to its callback.
package drawables;
import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends Drawable {}
