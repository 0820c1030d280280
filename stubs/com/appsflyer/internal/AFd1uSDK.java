// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFd1uSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFd1uSDK {
    public static void c(AFd1uSDK task) {}
}
