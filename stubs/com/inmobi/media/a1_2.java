// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.a1_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class a1_2 {
    public static void a(a1_2 task) {}
}
