// Stand-in for Google Mobile Ads: banner sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
    public static final AdSize FLUID = new AdSize(-3, -4);
    private final int width, height;

    public AdSize(int width, int height) { this.width = width; this.height = height; }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) { return new AdSize(width, maxHeight); }

    /** Anchored adaptive height: about 15% of the width, between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The context is ignored here; the SDK bases this height on screen height.
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getWidthInPixels(Context context) { return width < 0 ? context.getResources().getDisplayMetrics().widthPixels : px(context, width); }
    public int getHeightInPixels(Context context) { return height < 0 ? 0 : px(context, height); }

    private static int px(Context c, int dp) { return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics())); }
}
