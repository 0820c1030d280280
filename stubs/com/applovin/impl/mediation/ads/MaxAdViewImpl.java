// Stand-in for AppLovin MAX SDK class com.applovin.impl.mediation.ads.MaxAdViewImpl: only the members the app calls, no ad service behind it.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void k(MaxAdViewImpl view) {}
    public static void c(MaxAdViewImpl view, com.applovin.impl.s2_2 ad) {}
    public static void n(MaxAdViewImpl view) {}
    public static void l(MaxAdViewImpl view, com.applovin.impl.s2_2 ad) {}
}
