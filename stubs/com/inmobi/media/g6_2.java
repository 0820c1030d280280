// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.g6_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class g6_2 {
    public static void a(g6_2 task) {}
    public static void b(g6_2 task) {}
}
