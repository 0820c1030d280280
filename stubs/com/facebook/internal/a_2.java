// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.a_2: only the members the app calls.
package com.facebook.internal;

import android.content.Context;

public class a_2 {
    private final String attributionId;
    public a_2(String attributionId) { this.attributionId = attributionId; }
    public String a() { return attributionId; }
    public static class a_3 {
        /**
         * No attribution id is ever found in this stub.
         */
        public static a_2 a(Context context) { return new a_2(null); }
    }
}
