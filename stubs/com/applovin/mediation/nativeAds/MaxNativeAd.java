// Stand-in for AppLovin MAX SDK class com.applovin.mediation.nativeAds.MaxNativeAd: only the members the app calls, no ad service behind it.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {}
