// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.ed: only the members the app calls, no ad service behind it.
package com.ironsource;

public class ed {
    public static void H(ed task) {}
    public static void L(ed task) {}
    public static void N(ed task) {}
}
