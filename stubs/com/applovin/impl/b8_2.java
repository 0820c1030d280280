// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.b8_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.webkit.WebView;

public class b8_2 {
    public static void d(WebView webView, String script) { if (webView != null && script != null) webView.loadUrl(script); }
}
