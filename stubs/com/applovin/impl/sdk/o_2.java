// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.sdk.o_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk;

import android.util.Log;

public class o_2 {
    public void a(String tag, String message) { Log.d(tag, message); }
}
