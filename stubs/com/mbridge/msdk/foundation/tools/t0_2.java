// Stand-in for Mintegral SDK internal (obfuscated) class com.mbridge.msdk.foundation.tools.t0_2: only the members the app calls, no ad service behind it.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class t0_2 {
    public static int a(Context context, float dp) {
        android.content.res.Resources res = context != null ? context.getResources() : android.content.res.Resources.getSystem();
        return Math.round(dp * res.getDisplayMetrics().density);
    }
}
