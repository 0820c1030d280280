// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.cm: only the members the app calls, no ad service behind it.
package com.ironsource;

public class cm {
    public static void a(cm task, String value) {}
}
