// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.J0_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class J0_2 {
    public static void b(Q0_2 connection) {}
}
