// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.p_2: only the members the app calls.
package com.facebook.internal;

import android.util.Log;

public class p_2 {
    public static final a_2 c = new a_2();
    public static class a_2 {
        /**
         * Logs every behavior here; the SDK logs only enabled logging behaviors.
         */
        public static void b(F3.v_2 behavior, String tag, String format, Object... args) { Log.d(tag, behavior + ": " + String.format(format, args)); }
    }
}
