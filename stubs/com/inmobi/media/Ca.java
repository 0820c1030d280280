// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Ca: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class Ca {
    public static void a(Ca task) {}
}
