// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.X5_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class X5_2 {
    public static void a(X5_2 config) {}
    public static void b(X5_2 config) {}
    public static void c(X5_2 config) {}
    public static void a(X5_2 config, String value) {}
    public static void b(X5_2 config, String value) {}
    public static void a(X5_2 config, boolean flag, String message) {}
    public static void b(X5_2 config, String key, String value) {}
}
