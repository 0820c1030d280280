// Stand-in for Mintegral SDK internal (obfuscated) class com.mbridge.msdk.setting.h_2: only the members the app calls, no ad service behind it.
package com.mbridge.msdk.setting;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private final Map<String, g_2> byApp = new HashMap<>();
    public g_2 d(String appId) { return byApp.get(appId); }
}
