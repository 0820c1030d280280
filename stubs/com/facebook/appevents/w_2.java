// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.appevents.w_2 (user data store): only the members the app calls.
package com.facebook.appevents;

import android.content.SharedPreferences;
import java.util.concurrent.atomic.AtomicBoolean;

public class w_2 {
    public static final w_2 a = new w_2();
    public static SharedPreferences c;
    public static final AtomicBoolean d = new AtomicBoolean(false);
    public synchronized void b() {
        if (d.get()) return;
        c = com.facebook.e_2.a().getSharedPreferences("com.facebook.appevents.UserDataStore", 0);
        d.set(true);
    }
}
