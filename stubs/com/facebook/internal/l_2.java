// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.l_2: only the members the app calls.
package com.facebook.internal;

public class l_2 {
    public String r;
}
