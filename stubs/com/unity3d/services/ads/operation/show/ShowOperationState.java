// Stand-in for Unity Ads SDK class com.unity3d.services.ads.operation.show.ShowOperationState: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void b(ShowOperationState state, String placementId) {}
    public static void c(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {}
    public static void d(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completion) {}
}
