// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.jv: only the members the app calls, no ad service behind it.
package com.ironsource;

public class jv {
    public static void c(jv task) {}
    public static void e(jv task) {}
    public static void f(jv task, kp item) {}
}
