// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.l2_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class l2_2 {
    public static void N(com.applovin.sdk.AppLovinAdDisplayListener listener, com.applovin.sdk.AppLovinAd ad) {}
    public static void t(boolean enabled, com.applovin.mediation.MaxAdViewAdListener listener, com.applovin.mediation.MaxAd ad) {}
    public static void C(boolean enabled, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {}
    public static void H(boolean enabled, com.applovin.mediation.MaxAdRequestListener listener, String adUnitId) {}
    public static void f(com.applovin.sdk.AppLovinAdVideoPlaybackListener listener, com.applovin.sdk.AppLovinAd ad) {}
}
