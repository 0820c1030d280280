// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Q5_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class Q5_2 {
    public static void b(Q5_2 task) {}
    public static void c(Q5_2 task) {}
    public static void d(Q5_2 task) {}
}
