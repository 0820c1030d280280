// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.a1_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.app.Activity;

public class a1_2 {
    public static void b(a1_2 view, com.applovin.impl.adview.a_2 ad, Activity activity, String errorMessage) {}
}
