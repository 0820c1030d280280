// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.d7: only the members the app calls, no ad service behind it.
package com.ironsource;

public class d7 {
    public static void b(com.ironsource.mediationsdk.logger.IronSourceError error, d7 listener) {}
}
