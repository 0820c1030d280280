// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.c2_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class c2_2 {
    public static void c(c2_2 task) {}
}
