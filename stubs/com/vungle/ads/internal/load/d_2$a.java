// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.load.d_2$a: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.load;

public class d_2$a {
    public static void a(d_2 loader, Throwable error) {}
}
