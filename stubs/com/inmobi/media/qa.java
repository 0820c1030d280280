// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.qa: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class qa {
    public static void a(Object function, wa adapter) {}
}
