// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout whose shimmer can be started and stopped.
package com.facebook.shimmer;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean started;

    public ShimmerFrameLayout(Context context) { this(context, null); }
    public ShimmerFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void startShimmer() {
        started = true;
        invalidate();
    }

    public void stopShimmer() {
        started = false;
        invalidate();
    }

    public boolean isShimmerStarted() { return started; }
}
