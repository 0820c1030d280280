// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.uq: only the members the app calls, no ad service behind it.
package com.ironsource;

public class uq {
    public static void c(com.unity3d.ironsourceads.rewarded.RewardedAd ad, uq listener) {}
}
