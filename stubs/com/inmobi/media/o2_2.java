// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.o2_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.os.Handler;

public class o2_2 {
    public static void a(i2_2 client, o2_2 loader, Handler handler) {}
}
