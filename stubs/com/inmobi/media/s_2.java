// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.s_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class s_2 {
    public static void d(f5_2 request, Ka response) {}
}
