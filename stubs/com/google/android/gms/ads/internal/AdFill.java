// Stand-in for the Google Mobile Ads network: no ad server; a load fills with a blank ad when the device is online, else fails with no fill.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.LoadAdError;

public final class AdFill {
    private AdFill() {}

    public static boolean online(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static LoadAdError noFill() { return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null); }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** Answers a load later on the main looper: onFilled when online, onFailed with a no-fill error when offline. */
    public static void load(Context context, Runnable onFilled, java.util.function.Consumer<LoadAdError> onFailed) {
        boolean filled = online(context);
        post(() -> { if (filled) onFilled.run(); else onFailed.accept(noFill()); });
    }
}
