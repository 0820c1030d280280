// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout; starting and stopping the shimmer draws nothing.
package com.facebook.shimmer;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void startShimmer() {}

    public void stopShimmer() {}
}
