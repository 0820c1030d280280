// Stand-in for Unity Ads SDK class com.unity3d.ads.UnityAds: only the members the app calls, no ad service behind it.
package com.unity3d.ads;

public class UnityAds {
    /**
     * Both enums have no constants here, so only null can be passed; Unity Ads defines SKIPPED and
     * COMPLETED and several show error codes.
     */
    public enum UnityAdsShowCompletionState {}
    public enum UnityAdsShowError {}
}
