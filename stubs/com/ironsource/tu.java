// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.tu: only the members the app calls, no ad service behind it.
package com.ironsource;

public class tu {
    public static void b(tu controller, com.ironsource.mediationsdk.testSuite.TestSuiteActivity activity) {}
}
