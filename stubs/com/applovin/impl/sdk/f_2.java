// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.f_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 task) {}
}
