// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.dd: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class dd {
    public static void a(dd task) {}
}
