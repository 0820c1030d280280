// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFf1mSDK: only the members the app calls.
package com.appsflyer.internal;

public interface AFf1mSDK {
    void onRemoteConfigUpdateFinished(AFf1nSDK sdk);
}
