// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.n_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk;

public class n_2 {
    public static void a(n_2 store, Long value, Object extra) {}
    public static void b(n_2 store, Long value) {}
}
