// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.ui.b_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;

public class b_2 {
    public static void a(b_2 client, WebView webView) {}
    public static void c(b_2 client, Handler handler, WebView webView) {}
}
