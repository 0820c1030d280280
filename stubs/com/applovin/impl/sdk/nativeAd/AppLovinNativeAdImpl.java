// Stand-in for AppLovin MAX SDK class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static Object u(com.applovin.impl.v4_2 source) { return source; }
}
