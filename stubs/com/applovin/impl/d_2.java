// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.d_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import android.app.Activity;

public class d_2 {
    public interface b_2 {
        void a(Activity activity);
    }
}
