// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.cs: only the members the app calls, no ad service behind it.
package com.ironsource;

public class cs {
    public static final cs$b b = new cs$b();
    public static void g() {}
    public static void h(xr task) {}
    public static void d(qr result) {}
    public static void j(or result, ur provider) {}
}
