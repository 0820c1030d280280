// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.md: only the members the app calls, no ad service behind it.
package com.ironsource;

public class md {
    public static void i(md task) {}
    public static z_2 b(md task, a0_2 input, g0_2 params) { return new z_2(); }
}
