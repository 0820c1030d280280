// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFa1tSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFa1tSDK {
    public static void a(AFa1tSDK sdk, boolean changed) {}
    public static void c(AFa1tSDK sdk, AFf1nSDK config) {}
    public static void f(AFa1tSDK sdk, AFi1fSDK storage) {}
}
