// Stand-in for Mintegral SDK internal (obfuscated) class com.mbridge.msdk.setting.h_2: only the members the app calls, no ad service behind it.
package com.mbridge.msdk.setting;

public class h_2 {
    public g_2 d(String appId) { return null; }
}
