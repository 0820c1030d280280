// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.jj: only the members the app calls, no ad service behind it.
package com.ironsource;

public class jj {
    public static void b(com.unity3d.ironsourceads.interstitial.InterstitialAd ad, jj listener) {}
    public static void c(com.ironsource.mediationsdk.logger.IronSourceError error, jj listener) {}
}
