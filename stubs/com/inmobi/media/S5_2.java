// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.S5_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class S5_2 {
    public static void x(S5_2 ad) {}
    public static void A(S5_2 ad) {}
    public static void y(S5_2 ad, com.inmobi.ads.AdMetaInfo info) {}
    public static void B(S5_2 ad, com.inmobi.ads.AdMetaInfo info) {}
}
