// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.q5_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class q5_2 {
    public static void e(q5_2 task) {}
}
