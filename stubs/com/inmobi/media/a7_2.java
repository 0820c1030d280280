// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.a7_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class a7_2 {
    public static void a(a7_2 task) {}
}
