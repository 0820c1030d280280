// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.downloader.a_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.downloader;

public class a_2 {
    public static class a_3 {}
}
