// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.n_2: only the members the app calls.
package com.facebook;

import android.os.Handler;

public class n_2 {
    public long f;
    public n_2(Handler handler, f_2 request) {}
}
