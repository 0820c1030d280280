// Stand-in for Firebase Messaging: a message with its raw data a and its notification b (parsed by the receiver when absent).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle a;
    public Notification b;

    public RemoteMessage(Bundle bundle) { a = bundle; }

    public static class Notification {
        private final String title, body;

        public Notification(NotificationParams params) { title = params.getString("title"); body = params.getString("body"); }

        public String getTitle() { return title; }
        public String getBody() { return body; }
    }
}
