// Stand-in for AppLovin MAX SDK class com.applovin.mediation.nativeAds.MaxNativeAdView: only the members the app calls, no ad service behind it.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {}
    public static void b(MaxNativeAd ad, View v) {}
}
