// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.sl: only the members the app calls, no ad service behind it.
package com.ironsource;

public class sl {
    public static void g(sl task, String message) {}
    public static void h(sl task) {}
}
