// Stand-in for AndroidX AppCompat Toolbar: the framework Toolbar, plus the presenter field of an expanded action view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Extends the framework Toolbar here; AppCompat's Toolbar extends ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {
    /** The presenter of an expanded action view; null while none is expanded. */
    public ExpandedActionViewMenuPresenter L;

    public Toolbar(Context context) { super(context); }
    public Toolbar(Context context, AttributeSet attrs) { super(context, attrs); }

    public static final class ExpandedActionViewMenuPresenter {
        /** The expanded item, or null. */
        public MenuItem b;
    }
}
