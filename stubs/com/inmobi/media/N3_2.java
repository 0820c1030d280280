// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.N3_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.content.Context;

public class N3_2 {
    public static void a(Object data, Context context) {}
    public static void b(android.view.WindowInsets insets, Context context) {}
}
