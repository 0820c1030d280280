// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.A8_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class A8_2 {
    public static void a(C8_2 listeners, boolean flag, A8_2 webView, L8 content) {}
}
