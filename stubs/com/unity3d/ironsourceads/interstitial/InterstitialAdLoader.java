// Stand-in for IronSource / LevelPlay SDK class com.unity3d.ironsourceads.interstitial.InterstitialAdLoader: only the members the app calls, no ad service behind it.
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAdLoader {
    public static void b(com.ironsource.fm loader) {}
}
