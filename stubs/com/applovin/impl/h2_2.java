// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.h2_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.content.Context;

public class h2_2 {
    public static void a(h2_2 presenter, Context context) {}
}
