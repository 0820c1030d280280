// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFg1gSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFg1gSDK {}
