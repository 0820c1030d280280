// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.appevents.g_2: only the members the app calls.
package com.facebook.appevents;

public class g_2 {
    public static void d(n_2 userData) {}
}
