// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.I0_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class I0_2 {
    public static void a(P7_2 callback, Q0_2 connection) {}
}
