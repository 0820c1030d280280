// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.ds: only the members the app calls, no ad service behind it.
package com.ironsource;

public class ds {
    public static void b(ur provider) {}
    public static void c(qs task) {}
    public static void i(com.ironsource.mediationsdk.logger.IronSourceError error) {}
    public static void g(ur provider, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
