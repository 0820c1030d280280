// Stand-in for Google Mobile Ads: native ad loader; a load gives a blank native ad when online and a no-fill failure when offline.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.AdFill;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder b) { context = b.context; nativeListener = b.nativeListener; adListener = b.adListener; }

    public void loadAd(AdRequest request) {
        AdFill.load(context, () -> {
            if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd());
            if (adListener != null) adListener.onAdLoaded();
        }, e -> { if (adListener != null) adListener.onAdFailedToLoad(e); });
    }

    public static class Builder {
        final Context context;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        /**
         * The ad unit id is ignored in this stub, unlike Google Mobile Ads, which requests ads for
         * that unit.
         */
        public Builder(Context context, String adUnitId) { this.context = context; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeListener = listener; return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
