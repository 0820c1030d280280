// Stand-in for Google Mobile Ads internal logging (obfuscated name): logs a tagged message.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzea {
    public static void zzf(String tag, String message) { Log.w(tag, message); }
}
