// Stand-in for AppLovin MAX SDK class com.applovin.mediation.MaxError: only the members the app calls, no ad service behind it.
package com.applovin.mediation;

public interface MaxError {}
