// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.z_2: only the members the app calls.
package com.facebook.internal;

public class z_2 {
    public static final z_2 a = new z_2();
    public static boolean y() { return false; }
    public static void J(Runnable task) { com.facebook.e_2.c().execute(task); }
}
