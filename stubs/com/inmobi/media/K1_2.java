// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.K1_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class K1_2 {
    public static void c(K1_2 task) {}
    public static void e(K1_2 task) {}
    public static void f(K1_2 task) {}
    public static void g(K1_2 task) {}
}
