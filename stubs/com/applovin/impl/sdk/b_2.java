// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.b_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 task) {}
}
