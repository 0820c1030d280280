// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFc1eSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFc1eSDK {
    public static Object a(AFc1eSDK task) { return null; }
}
