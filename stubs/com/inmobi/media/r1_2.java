// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.r1_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class r1_2 {
    public static void b(k_2 task) {}
    public static void b(String message) {}
}
