// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.w5_2: only the members the app calls, no ad service behind it.
package com.ironsource;

public class w5_2 {
    public static void I(w5_2 task) {}
    public static void L(w5_2 task) {}
    public static void M(w5_2 task) {}
}
