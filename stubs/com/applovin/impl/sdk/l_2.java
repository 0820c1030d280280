// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.l_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk;

public class l_2 {
    public static void b(l_2 task) {}
    public static void a(l_2 provider, com.applovin.sdk.AppLovinBidTokenCollectionListener listener) {}
}
