// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.presenter.d_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.presenter;

public class d_2 {
    public static void a(d_2 presenter) {}
    public static void c(d_2 presenter) {}
    public static void e(d_2 presenter) {}
}
