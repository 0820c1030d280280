// Stand-in for the thanhlv ads template library's TemplateNativeView: a FrameLayout that holds a native ad, shows a progress spinner while loading and releases the ad on destroy.
package com.thanhlv.ads.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateNativeView extends FrameLayout {
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private android.widget.ProgressBar loading;
    public TemplateNativeView(Context context) { super(context); }
    public TemplateNativeView(Context context, AttributeSet attrs) { super(context, attrs); }
    public com.google.android.gms.ads.nativead.NativeAd getNativeAd() { return nativeAd; }
    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd ad) {
        nativeAd = ad;
        if (loading != null) { removeView(loading); loading = null; }
        setVisibility(VISIBLE);
    }
    public void showLoading() {
        if (loading == null) { loading = new android.widget.ProgressBar(getContext()); addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)); }
        setVisibility(VISIBLE);
    }
    public void onDestroy() { destroy(); }
    public void destroy() {
        if (nativeAd != null) { nativeAd.destroy(); nativeAd = null; }
    }
}
