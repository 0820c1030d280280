// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.L8: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class L8 {
    public static void a(L8 content) {}
    public static void b(L8 content) {}
}
