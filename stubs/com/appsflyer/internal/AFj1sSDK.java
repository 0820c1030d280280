// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFj1sSDK: only the members the app calls.
package com.appsflyer.internal;

public class AFj1sSDK {
    public static void b(AFj1sSDK executor, Runnable task) { if (task != null) task.run(); }
    public static void e(AFj1sSDK executor, Runnable task) { if (task != null) task.run(); }
}
