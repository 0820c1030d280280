// Stand-in for Firebase Messaging: the notification keys ("gcm.n.*", or the older "gcm.notification.*") of a message bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) { this.data = new Bundle(data); }

    public static boolean isNotification(Bundle data) { return "1".equals(get(data, "e")); }

    public String getString(String name) { return get(data, name); }

    private static String get(Bundle data, String name) {
        String v = data.getString("gcm.n." + name);
        return v != null ? v : data.getString("gcm.notification." + name);
    }
}
