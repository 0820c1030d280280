// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.r1_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.view.View;

public class r1_2 {
    public static void e(r1_2 view, View v) {}
    public static void d(com.applovin.impl.adview.g_2 view, Runnable action) { if (action != null) action.run(); }
    public static void g(r1_2 view) {}
    public static void j(r1_2 view) {}
    public static void o(r1_2 view, b_2 listener, g4_2 context) {}
}
