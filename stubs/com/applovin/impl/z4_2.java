// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.z4_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class z4_2 {
    public static void e(z4_2 task) {}
}
