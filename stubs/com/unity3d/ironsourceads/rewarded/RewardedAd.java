// Stand-in for IronSource / LevelPlay SDK class com.unity3d.ironsourceads.rewarded.RewardedAd: only the members the app calls, no ad service behind it.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAd {}
