// Stand-in for Unity Ads SDK class com.unity3d.services.ads.gmascar.models.BiddingSignals: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {}
