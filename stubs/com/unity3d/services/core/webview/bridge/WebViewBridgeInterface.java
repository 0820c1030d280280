// Stand-in for Unity Ads SDK class com.unity3d.services.core.webview.bridge.WebViewBridgeInterface: only the members the app calls, no ad service behind it.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewBridgeInterface {
    public void onHandleCallback(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy) {}
    public void onHandleInvocation(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy) {}
}
