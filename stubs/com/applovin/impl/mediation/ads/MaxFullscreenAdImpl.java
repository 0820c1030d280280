// Stand-in for AppLovin MAX SDK class com.applovin.impl.mediation.ads.MaxFullscreenAdImpl: only the members the app calls, no ad service behind it.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl ad) {}
    public static class b_2 {
        public static void e(b_2 listener, com.applovin.mediation.MaxAd ad) {}
        public static void a(b_2 listener, String adUnitId, com.applovin.mediation.MaxError error) {}
        public static void b(b_2 listener, com.applovin.mediation.MaxAd ad) {}
    }
}
