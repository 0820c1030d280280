// Stand-in for AppLovin MAX SDK class com.applovin.sdk.AppLovinSdk: only the members the app calls, no ad service behind it.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(Object configuration);
    }
}
