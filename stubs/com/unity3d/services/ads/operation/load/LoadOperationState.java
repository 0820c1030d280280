// Stand-in for Unity Ads SDK class com.unity3d.services.ads.operation.load.LoadOperationState: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState state) {}
}
