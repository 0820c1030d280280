// Stand-in for Vungle (Liftoff) SDK class com.vungle.ads.internal.ui.AdActivity: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.ui;

import android.app.Activity;
import android.view.View;

public class AdActivity extends Activity {
    public static <T> T a(View view, T insets) { return insets; }
}
