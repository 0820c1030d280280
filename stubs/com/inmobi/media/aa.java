// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.aa: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import android.content.Context;
import org.json.JSONObject;

public class aa {
    public static void a(Context context) {}
    public static void b(JSONObject data) {}
}
