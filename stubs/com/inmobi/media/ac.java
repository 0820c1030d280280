// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.ac: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public class ac {
    public static void a(Intent intent, Context context) {}
}
