// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.c_2: only the members the app calls.
package com.facebook;

public class c_2 {
    public void a() {}
}
