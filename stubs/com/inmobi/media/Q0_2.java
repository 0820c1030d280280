// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Q0_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class Q0_2 {
    public static void d(Q0_2 connection) {}
    public static void a(Q0_2 connection, Object response) {}
    public static void b(Q0_2 connection, Ya request) {}
}
