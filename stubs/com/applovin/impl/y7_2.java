// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.y7_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class y7_2 {
    public static void d(y7_2 task) {}
}
