// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.b_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class b_2 {
    public static void b(b_2 task) {}
}
