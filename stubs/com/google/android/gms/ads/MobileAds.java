// Stand-in for Google Mobile Ads: SDK start-up; initialization completes at once (reported on the main looper).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.AdFill;

public class MobileAds {
    public static void initialize(Context context) { initialize(context, null); }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) AdFill.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }
}
