// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.s1_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class s1_2 {
    public static void D(s1_2 task) {}
    public static void E(s1_2 task) {}
}
