// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.E8_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.view.View;

public class E8_2 {
    public static void a(E8_2 dialog, View v) {}
}
