// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.Ua: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

public class Ua {
    public static void b(android.webkit.JsResult result, DialogInterface dialog, int which) { result.cancel(); }
    public static void a(android.webkit.GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) { callback.invoke(origin, true, false); }
    public static void b(android.webkit.GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) { callback.invoke(origin, false, false); }
    public static boolean a(View view, MotionEvent event) { return false; }
}
