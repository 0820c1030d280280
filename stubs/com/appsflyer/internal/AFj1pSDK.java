// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFj1pSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFj1pSDK {
    public static void a(AFj1pSDK listener, android.hardware.SensorEvent event) {}
}
