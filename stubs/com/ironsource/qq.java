// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.qq: only the members the app calls, no ad service behind it.
package com.ironsource;

public class qq {
    public static void f(qq task) {}
    public static void j(qq task) {}
    public static void k(qq task) {}
    public static void g(qq task, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
