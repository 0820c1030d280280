// Stand-in for Firebase Messaging's ProxyNotificationInitializer (obfuscated name).
package com.google.firebase.messaging;

import android.content.Context;

public final class t_2 {
    /** Notification proxying is delegated to Play services, which this stand-in does not have: nothing to set up. */
    public static void a(Context context) {}
}
