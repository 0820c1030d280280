// Stand-in for AppLovin MAX SDK class com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer: only the members the app calls, no ad service behind it.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {}
}
