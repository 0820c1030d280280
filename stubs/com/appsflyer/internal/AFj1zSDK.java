// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFj1zSDK: only the members the app calls.
package com.appsflyer.internal;

import android.content.Context;

public class AFj1zSDK {
    public static void a(AFj1zSDK collector, Context context) {}
}
