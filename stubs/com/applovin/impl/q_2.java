// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.q_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.view.View;

public class q_2 {
    public static void a(q_2 screen, View v) {}
}
