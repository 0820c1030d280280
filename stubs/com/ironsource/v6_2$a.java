// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.v6_2$a: only the members the app calls, no ad service behind it.
package com.ironsource;

import android.view.View;

public class v6_2$a {
    public static void i(View view) {}
}
