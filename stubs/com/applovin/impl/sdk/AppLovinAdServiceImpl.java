// Stand-in for AppLovin SDK class com.applovin.impl.sdk.AppLovinAdServiceImpl: no ad service here, so a load reports no fill (204) through the listener's failure callback.
package com.applovin.impl.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdServiceImpl {
    public static void e(com.applovin.sdk.AppLovinAdLoadListener listener, com.applovin.impl.sdk.ad.b_2 ad) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.failedToReceiveAd(204));
    }
}
