// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.v1_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class v1_2 {
    public static void D(v1_2 task) {}
    public static void F(v1_2 task, String reason) {}
    public static void G(v1_2 task) {}
    public static void H(v1_2 task) {}
}
