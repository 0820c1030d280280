// Stand-in for IronSource / LevelPlay SDK class com.unity3d.ironsourceads.interstitial.InterstitialAd: only the members the app calls, no ad service behind it.
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAd {}
