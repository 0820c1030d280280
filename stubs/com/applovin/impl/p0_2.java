// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.p0_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class p0_2 {
    public static void c(p0_2 owner, b_2 event) {}
    public static class b_2 {}
    public interface c_2 {
        void a(b_2 event);
    }
}
