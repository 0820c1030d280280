// Stand-in for Unity Ads SDK class com.unity3d.services.ads.UnityAdsImplementation: initialisation completes on the main looper with no ad service behind it.
package com.unity3d.services.ads;

import android.os.Handler;
import android.os.Looper;

public class UnityAdsImplementation {
    public static void c(com.unity3d.ads.IUnityAdsInitializationListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
