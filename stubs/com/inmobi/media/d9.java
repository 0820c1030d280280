// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.d9: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class d9 {
    public static void a(q8_2 callback, t8_2 handler) {}
}
