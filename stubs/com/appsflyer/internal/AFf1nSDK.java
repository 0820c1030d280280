// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFf1nSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFf1nSDK {}
