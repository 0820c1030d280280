// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.f_2: only the members the app calls.
package com.facebook.internal;

import android.app.Activity;

public class f_2 {
    public Activity getActivity() { return null; }
}
