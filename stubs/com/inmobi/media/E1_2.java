// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.E1_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class E1_2 {
    public static void a(E1_2 task) {}
}
