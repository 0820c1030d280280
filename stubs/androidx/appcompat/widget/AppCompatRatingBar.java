// Stand-in for AndroidX AppCompatRatingBar: the framework RatingBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Plain framework RatingBar, without AppCompat's tinting.
 */
public class AppCompatRatingBar extends RatingBar {
    public AppCompatRatingBar(Context context) { super(context); }
    public AppCompatRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public AppCompatRatingBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
