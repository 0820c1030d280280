// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Tc: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.content.Context;

public class Tc {
    public static void d(Context context) {}
}
