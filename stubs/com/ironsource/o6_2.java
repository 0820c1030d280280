// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.o6_2: only the members the app calls, no ad service behind it.
package com.ironsource;

public class o6_2 {
    public static void e(o6_2 task) {}
    public static void f(o6_2 task) {}
}
