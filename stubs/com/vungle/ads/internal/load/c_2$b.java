// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.load.c_2$b: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.load;

public class c_2$b {
    public static void b(c_2 loader, com.vungle.ads.internal.downloader.c_2 request, com.vungle.ads.internal.downloader.a_2.a_3 error) {}
}
