// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFi1fSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFi1fSDK {}
