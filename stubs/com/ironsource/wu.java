// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.wu: only the members the app calls, no ad service behind it.
package com.ironsource;

public class wu {
    public static void f(wu task) {}
}
