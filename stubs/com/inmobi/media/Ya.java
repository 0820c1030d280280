// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Ya: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class Ya {
    public static void a(Ya request) {}
    public static void b(Ya request) {}
}
