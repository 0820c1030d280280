// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.adview.b_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b_2 {
    public static boolean c(View view, MotionEvent event) { return false; }
}
