// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.executor.f_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.executor;

public class f_2 {
    public static void b(f_2 executor) {}
    public static void c(f_2 executor) {}
}
