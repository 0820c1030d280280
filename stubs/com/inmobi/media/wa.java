// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.wa: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class wa {
    public static void a(Object first, Object second) {}
    public static void b(Object first, Object second) {}
    public static void a(Object owner, Object listener, Object billingResult, Object purchases) {}
}
