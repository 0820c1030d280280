// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.f3_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.content.DialogInterface;

public class f3_2 {
    public static void d(f3_2 dialog) {}
    public static void e(f3_2 dialog, DialogInterface which, int button) {}
    public void h() {}
}
