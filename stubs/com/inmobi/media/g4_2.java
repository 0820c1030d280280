// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.g4_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class g4_2 {
    public static void a(g4_2 player, Object extra, boolean loaded) {}
}
