// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.F_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class F_2 {
    public static void a(I_2 task) {}
}
