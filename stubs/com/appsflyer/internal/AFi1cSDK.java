// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFi1cSDK: only the members the app calls.
package com.appsflyer.internal;

public interface AFi1cSDK {
    void onRequestFinished();
}
