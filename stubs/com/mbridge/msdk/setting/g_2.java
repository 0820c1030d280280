// Stand-in for Mintegral SDK internal (obfuscated) class com.mbridge.msdk.setting.g_2: only the members the app calls, no ad service behind it.
package com.mbridge.msdk.setting;

public class g_2 {}
