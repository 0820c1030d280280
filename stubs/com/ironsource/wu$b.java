// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.wu$b: only the members the app calls, no ad service behind it.
package com.ironsource;

public class wu$b {
    public static void b(wu$b controller) {}
}
