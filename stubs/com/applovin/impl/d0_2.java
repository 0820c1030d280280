// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.d0_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.view.View;

public class d0_2 {
    public static void j(d0_2 task) {}
    public static void a(d0_2 task, View view) {}
}
