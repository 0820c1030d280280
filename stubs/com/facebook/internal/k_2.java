// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.k_2: only the members the app calls.
package com.facebook.internal;

public class k_2 {
    public static class a_2 {
        public void a() {}
    }
}
