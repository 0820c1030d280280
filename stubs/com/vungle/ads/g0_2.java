// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.g0_2: only the members the app calls, no ad service behind it.
package com.vungle.ads;

import android.view.View;

public class g0_2 {
    public static void a(g0_2 ad, View v) {}
    public static void b(g0_2 ad, View v) {}
}
