// Stand-in for AppsFlyer SDK internal (obfuscated) class com.appsflyer.internal.AFj1vSDK: only the members the app calls.
package com.appsflyer.internal;

import android.content.Context;

public class AFj1vSDK {
    public static void a(AFj1vSDK collector, Context context) {}
}
