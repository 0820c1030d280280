// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.y3_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class y3_2 {
    public static void r(y3_2 task) {}
    public static void m(y3_2 task) {}
    public static void i(y3_2 task) {}
    public static void o(y3_2 task) {}
}
