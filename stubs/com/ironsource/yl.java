// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.yl (LevelPlay initialiser): initialisation completes on the main looper with no ad service behind it.
package com.ironsource;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class yl {
    public static void d(Context context, com.unity3d.mediation.LevelPlayInitRequest request, com.unity3d.mediation.LevelPlayInitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitSuccess(null));
    }
    public static void e(com.unity3d.mediation.LevelPlayInitListener listener, hl error) { if (listener != null) listener.onInitFailed(error); }
    public static void f(qr configuration, com.unity3d.mediation.LevelPlayInitListener listener) { if (listener != null) listener.onInitSuccess(configuration); }
}
