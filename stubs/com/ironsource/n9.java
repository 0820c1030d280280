// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.n9: only the members the app calls, no ad service behind it.
package com.ironsource;

import android.util.Log;

public class n9 {
    private static final n9 INSTANCE = new n9();
    public static n9 d() { return INSTANCE; }
    public void a(Throwable error) { Log.w("IronSource", error); }
}
