// Stand-in for Unity Ads SDK class com.unity3d.services.core.webview.bridge.SharedInstances: only the members the app calls, no ad service behind it.
package com.unity3d.services.core.webview.bridge;

public class SharedInstances {
    public static void a(Invocation invocation) {}
}
