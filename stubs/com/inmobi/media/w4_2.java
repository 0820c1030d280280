// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.w4_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class w4_2 {
    public static void a(w4_2 task) {}
}
