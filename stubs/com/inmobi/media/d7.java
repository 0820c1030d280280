// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.d7: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class d7 {
    public static void a(d7 source, f7 item, boolean enabled) {}
}
