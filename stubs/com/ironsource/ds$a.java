// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.ds$a: only the members the app calls, no ad service behind it.
package com.ironsource;

public class ds$a {
    public static void c(ur provider, qr result) {}
}
