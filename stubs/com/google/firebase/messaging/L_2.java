// Stand-in for Firebase Messaging's WithinAppServiceConnection (obfuscated name): a_2 is a bind request completed through b.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class L_2 {
    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
    }
}
