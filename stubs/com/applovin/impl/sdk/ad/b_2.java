// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.ad.b_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk.ad;

public class b_2 implements com.applovin.sdk.AppLovinAd {
    public static Object I(com.applovin.impl.v4_2 source) { return source; }
    public static Object y(com.applovin.impl.v4_2 source) { return source; }
    public static Object x(b_2 ad, com.applovin.impl.v4_2 source) { return source; }
    public static Object u(com.applovin.impl.v4_2 source) { return source; }
    public static Object D(com.applovin.impl.v4_2 source) { return source; }
    public static Object G(com.applovin.impl.v4_2 source) { return source; }
    public static Object H(com.applovin.impl.v4_2 source) { return source; }
}
