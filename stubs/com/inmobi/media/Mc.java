// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Mc: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class Mc {
    public static void a(Mc callback) {}
    public static void b(Mc callback) {}
    public static void c(Mc callback) {}
    public static void a(Mc callback, Object value) {}
}
