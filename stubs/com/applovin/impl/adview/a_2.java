// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.adview.a_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.adview;

public class a_2 {
    public static void q(a_2 ad) {}
    public static void m(a_2 ad) {}
    public static void n(a_2 ad) {}
}
