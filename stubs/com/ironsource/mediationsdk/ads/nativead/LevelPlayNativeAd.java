// Stand-in for IronSource / LevelPlay SDK class com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd: only the members the app calls, no ad service behind it.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad) {}
}
