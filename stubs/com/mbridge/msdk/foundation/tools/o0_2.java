// Stand-in for Mintegral SDK internal (obfuscated) class com.mbridge.msdk.foundation.tools.o0_2: only the members the app calls, no ad service behind it.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class o0_2 {
    public static void a(String tag, String message) { Log.d(tag, message); }
    public static void b(String tag, String message) { Log.e(tag, message); }
}
