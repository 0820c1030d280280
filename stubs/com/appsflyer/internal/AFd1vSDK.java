// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFd1vSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFd1vSDK {
    public interface AFa1ySDK {
        void onConfigurationChanged(boolean changed);
    }
}
