// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.e1_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class e1_2 {
    public static void a(d1_2 task, Object value) {}
}
