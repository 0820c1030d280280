// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.w3_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class w3_2 {
    public static void a(w3_2 task) {}
}
