// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.j3_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class j3_2 {
    public static Object b(Long status) { return status; }
}
