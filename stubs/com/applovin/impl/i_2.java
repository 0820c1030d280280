// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.i_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class i_2 {
    public static void a(i_2 webView, b_2 callback, String url, String screenshotPath) {}
    public interface b_2 {}
}
