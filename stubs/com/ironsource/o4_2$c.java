// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.o4_2$c: only the members the app calls, no ad service behind it.
package com.ironsource;

public class o4_2$c {
    public static void c(o4_2 request, String value, o4_2.d_2 listener) {}
}
