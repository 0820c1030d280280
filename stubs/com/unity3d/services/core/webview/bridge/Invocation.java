// Stand-in for Unity Ads SDK class com.unity3d.services.core.webview.bridge.Invocation: only the members the app calls, no ad service behind it.
package com.unity3d.services.core.webview.bridge;

public class Invocation {}
