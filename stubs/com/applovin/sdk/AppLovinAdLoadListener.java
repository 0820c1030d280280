// Stand-in for AppLovin MAX SDK class com.applovin.sdk.AppLovinAdLoadListener: only the members the app calls, no ad service behind it.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void failedToReceiveAd(int errorCode);
}
