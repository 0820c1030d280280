// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.n2_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public class n2_2 {
    public static void a(WebView webView) {}
    public static void a(n2_2 loader, i2_2 client, Handler handler, o2_2 next, WebView webView) {}
}
