// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.lifecycle.b_2: only the members the app calls, no ad service behind it.
package com.ironsource.lifecycle;

public class b_2 {
    public static void a(b_2 tracker) {}
    public static void b(b_2 tracker) {}
    public static void c(b_2 tracker) {}
}
