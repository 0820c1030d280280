// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.o_2: only the members the app calls.
package com.facebook;

public class o_2 {
    public static boolean c() { return UserSettingManager.h.a(); }
}
