// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.mediation.debugger.ui.testmode.a_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void a(a_2 screen, View v) {}
    public static void b(a_2 screen, View v) {}
    public static void c(a_2 screen, View v) {}
    public static void d(a_2 screen, View v) {}
}
