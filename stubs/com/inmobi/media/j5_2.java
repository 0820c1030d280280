// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.j5_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class j5_2 {
    public static void c() {}
}
