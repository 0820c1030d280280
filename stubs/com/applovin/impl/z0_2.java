// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.z0_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.view.View;

public class z0_2 {
    public static void g(z0_2 screen, View v) {}
    public static void f(z0_2 screen) {}
}
