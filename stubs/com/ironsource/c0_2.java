// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.c0_2: only the members the app calls, no ad service behind it.
package com.ironsource;

public interface c0_2 {
    z_2 a(a0_2 input, g0_2 params);
}
