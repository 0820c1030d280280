// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.S7_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

import org.json.JSONObject;

public class S7_2 {
    public static void a(String screenName, S7_2 manager, JSONObject data, String privacy) {}
}
