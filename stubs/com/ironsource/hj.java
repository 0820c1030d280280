// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.hj: only the members the app calls, no ad service behind it.
package com.ironsource;

public class hj {
    public static void c(hj provider, vj error) {}
}
