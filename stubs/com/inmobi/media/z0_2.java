// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.z0_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class z0_2 {
    public static void a(A0_2 task) {}
}
