// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.C1_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class C1_2 {
    public static void a(C1_2 callback, com.inmobi.ads.InMobiAudio audio) {}
    public static void a(C1_2 callback) {}
}
