// Stand-in for IronSource / LevelPlay SDK class com.ironsource.sdk.utils.Logger: only the members the app calls, no ad service behind it.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) { Log.i(tag, message); }
}
