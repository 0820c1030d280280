// Stand-in for AppLovin MAX SDK class com.applovin.mediation.adapters.AppLovinAdapterAdViewListener: only the members the app calls, no ad service behind it.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, com.applovin.sdk.AppLovinAd ad) {}
}
