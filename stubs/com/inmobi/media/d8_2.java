// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.d8_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class d8_2 {
    public static void a(WeakReference<?> ref) {}
    public static void b(WeakReference<?> ref) {}
}
