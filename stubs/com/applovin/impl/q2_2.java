// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.q2_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class q2_2 {
    public static Object y(v4_2 source) { return source; }
    public static Object v(v4_2 source) { return source; }
    public static Object x(v4_2 source) { return source; }
    public static Object w(v4_2 source) { return source; }
}
