// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.av: only the members the app calls, no ad service behind it.
package com.ironsource;

public class av {
    public static void i(av task) {}
    public static void k(av task, kp[] items) {}
}
