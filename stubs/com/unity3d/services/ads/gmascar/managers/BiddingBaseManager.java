// Stand-in for Unity Ads SDK class com.unity3d.services.ads.gmascar.managers.BiddingBaseManager: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager, com.unity3d.services.ads.gmascar.models.BiddingSignals signals) {}
    public static void c(BiddingBaseManager manager) {}
}
