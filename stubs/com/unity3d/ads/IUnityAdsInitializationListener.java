// Stand-in for Unity Ads SDK class com.unity3d.ads.IUnityAdsInitializationListener: only the members the app calls, no ad service behind it.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
