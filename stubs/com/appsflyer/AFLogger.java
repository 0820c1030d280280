// Stand-in for AppsFlyer SDK class com.appsflyer.AFLogger: only the members the app calls.
package com.appsflyer;

public class AFLogger {
    public static void a(com.appsflyer.internal.AFg1gSDK[] entries) {}
    public static void b(Object block) {}
    public static void c(com.appsflyer.internal.AFg1gSDK[] entries) {}
}
