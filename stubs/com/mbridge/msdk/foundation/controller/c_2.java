// Stand-in for Mintegral SDK internal (obfuscated) class com.mbridge.msdk.foundation.controller.c_2: only the members the app calls, no ad service behind it.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public static c_2 m() { return INSTANCE; }
    public Context d() { return null; }
    public String b() { return null; }
}
