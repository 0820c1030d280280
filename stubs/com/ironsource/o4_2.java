// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.o4_2: only the members the app calls, no ad service behind it.
package com.ironsource;

public class o4_2 {
    public static class d_2 {}
}
