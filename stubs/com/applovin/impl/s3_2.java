// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.s3_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class s3_2 {
    public static void e(s3_2 task) {}
    public static void a(s3_2 task) {}
}
