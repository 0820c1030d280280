// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.t7_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class t7_2 {
    public static void a(t7_2 task) {}
    public static void b(t7_2 task) {}
    public static void d(t7_2 task) {}
}
