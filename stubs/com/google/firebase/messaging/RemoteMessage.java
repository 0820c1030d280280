// Stand-in for Firebase Messaging: a message with its raw data a and its notification b (parsed by the receiver when absent).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle a;
    public Notification b;

    public RemoteMessage(Bundle bundle) { a = bundle; }

    public static class Notification {
        public final String a, b;

        public Notification(NotificationParams params) { a = params.getString("title"); b = params.getString("body"); }

        public String getTitle() { return a; }

        public String getBody() { return b; }
    }
}
