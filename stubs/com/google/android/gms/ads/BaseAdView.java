// Stand-in for Google Mobile Ads banner views: a blank view; a load reports loaded when online and a no-fill failure when offline.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;
import com.google.android.gms.ads.internal.AdFill;

public abstract class BaseAdView extends ViewGroup {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    protected BaseAdView(Context context) { super(context); }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public void destroy() { destroyed = true; }

    /**
     * The request is ignored and no ad server is contacted; only whether the device is online
     * decides between onAdLoaded and a no-fill failure.
     */
    public void loadAd(AdRequest request) {
        AdFill.load(getContext(), () -> { if (!destroyed && adListener != null) adListener.onAdLoaded(); },
                e -> { if (!destroyed && adListener != null) adListener.onAdFailedToLoad(e); });
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int h = adSize == null || adSize.getHeight() < 0 ? 0 : adSize.getHeightInPixels(getContext());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }
}
