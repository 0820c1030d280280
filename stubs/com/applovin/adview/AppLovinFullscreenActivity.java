// Stand-in for AppLovin MAX SDK class com.applovin.adview.AppLovinFullscreenActivity: only the members the app calls, no ad service behind it.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void c(AppLovinFullscreenActivity activity, Long delayMillis) {}
    public static void a(AppLovinFullscreenActivity activity, com.applovin.impl.h2_2 presenter) {}
}
