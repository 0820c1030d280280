// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.network.b_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(b_2 request) {}
}
