// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.zl: only the members the app calls, no ad service behind it.
package com.ironsource;

public class zl {
    public static void d(zl executor, Runnable task) { if (task != null) task.run(); }
}
