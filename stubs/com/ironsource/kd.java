// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.kd: only the members the app calls, no ad service behind it.
package com.ironsource;

public class kd {
    public static void d(kd task) {}
    public static void f(kd task) {}
}
