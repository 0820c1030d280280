// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.sq: only the members the app calls, no ad service behind it.
package com.ironsource;

public class sq {
    public static void b(sq task, vj error) {}
    public static void c(sq task, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
