// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.u2_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class u2_2 {
    public static void a(i2_2 client, f5_2 request) {}
    public static void b(String id, boolean flag, f5_2 request, X1_2 listener) {}
    public static void c(String id, boolean flag, f5_2 request) {}
}
