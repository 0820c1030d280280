// Stand-in for Firebase Messaging's ProxyNotificationPreferences (obfuscated name): the messaging shared preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class v_2 {
    public static SharedPreferences a(Context context) { return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE); }
}
