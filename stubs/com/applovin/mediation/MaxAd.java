// Stand-in for AppLovin MAX SDK class com.applovin.mediation.MaxAd: only the members the app calls, no ad service behind it.
package com.applovin.mediation;

public interface MaxAd {}
