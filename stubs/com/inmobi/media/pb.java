// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.pb: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class pb {
    public static void a(pb owner, qb value) {}
}
