// Stand-in for Firebase Messaging's TopicsSubscriber (obfuscated name): h the pending topic operations, g whether a sync is pending.
package com.google.firebase.messaging;

public final class H_2 {
    public final B_2 h;
    public boolean g;

    public H_2(B_2 store) { h = store; }

    /** Topic operations need the FCM server, which is not rebuilt: the sync is only marked pending. */
    public synchronized void f(long delaySeconds) { g = true; }
}
