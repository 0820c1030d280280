// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.hd: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class hd {
    public static void b(h_2 unit, com.inmobi.commons.core.configs.AdConfig config, id listener, f5_2 request) {}
}
