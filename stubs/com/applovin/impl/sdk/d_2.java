// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.d_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk;

public class d_2 {
    public static void d(d_2 task) {}
    public static void c(d_2 task) {}
}
