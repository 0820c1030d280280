// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.v8_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class v8_2 {
    public static void y(v8_2 view) {}
    public static void z(v8_2 view) {}
    public static void C(v8_2 view) {}
    public static void A(v8_2 view, boolean visible) {}
}
