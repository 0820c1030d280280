// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.cb: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class cb {
    public static void a(cb task) {}
}
