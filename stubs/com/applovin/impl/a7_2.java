// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.a7_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.content.Context;

public class a7_2 {
    public static void c(Context context, String url) {}
}
