// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.l4_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class l4_2 {
    private l4_2() {}
    public static l4_2 a(String key, Object value) { return new l4_2(); }
}
