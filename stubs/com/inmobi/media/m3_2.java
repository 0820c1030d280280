// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.m3_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class m3_2 {
    public static void b(android.net.Network network) {}
}
