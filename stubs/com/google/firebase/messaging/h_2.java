// Stand-in for Firebase Messaging's EnhancedIntentService (obfuscated name): a service that stops once its intent's task is done.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.google.android.gms.tasks.Task;

public abstract class h_2 extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }

    /**
     * Stops at once, without waiting for the task.
     */
    public static void b(h_2 service, Intent intent, Task<?> task) { service.stopSelf(); }
}
