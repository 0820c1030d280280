// Stand-in for InMobi SDK class com.inmobi.sdk.InMobiSdk: only the members the app calls, no ad service behind it.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b() {}
}
