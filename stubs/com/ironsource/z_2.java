// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.z_2: only the members the app calls, no ad service behind it.
package com.ironsource;

public class z_2 {
    public static void h(z_2 provider) {}
    public static void j(z_2 provider) {}
    public static void k(z_2 provider) {}
}
