// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.platform.a_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.platform;

public class a_2 {
    public static void a(a_2 platform, Object consumer) {}
    public static void b(a_2 platform, Object appSetIdInfo) {}
}
