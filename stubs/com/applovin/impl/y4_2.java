// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.y4_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class y4_2 {
    public static void e(y4_2 task, a3_2 ad) {}
}
