// Stand-in for Firebase Messaging: the service the app extends to receive messages and token changes.
package com.google.firebase.messaging;

public class FirebaseMessagingService extends h_2 {
    public void onMessageReceived(RemoteMessage message) {}
    public void onNewToken(String token) {}
}
