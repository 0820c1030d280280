// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.ca: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.content.Context;

public class ca {
    public static void a(Context context, boolean flag) {}
}
