// Stand-in for AppLovin SDK internal (obfuscated) class com.applovin.impl.sdk.k_2 (the SDK core): initialisation completes at once on the main looper; no ad service behind it.
package com.applovin.impl.sdk;

import android.os.Handler;
import android.os.Looper;

public class k_2 {
    public static void i(k_2 sdk) {}
    public static void k(k_2 sdk) {}
    public static void n(k_2 sdk, com.applovin.sdk.AppLovinSdkInitializationConfiguration configuration) {}
    public static void m(k_2 sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(null));
    }
}
