// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.x2_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.view.View;

public class x2_2 {
    public static void a(x2_2 screen, View v) {}
}
