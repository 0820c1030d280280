// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.cs$b: only the members the app calls, no ad service behind it.
package com.ironsource;

import android.content.Context;

public class cs$b {
    public void c(qr result) {}
    public static void d(Context context, or result) {}
}
