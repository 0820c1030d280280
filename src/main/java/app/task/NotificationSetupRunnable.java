/*
 * Runs one of four deferred jobs selected by kind, each taking a boolean and two objects. Kinds 0
 * to 2 pass them to static calls. Kind 3 configures the notification delegate on the context's
 * NotificationManager and always completes the given TaskCompletionSource, so a caller waiting on
 * its task is released whatever the branch did.
 */
package app.task;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import cleanup.ProxyDelegateCleaner;

import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.v_2;
import com.inmobi.media.d7;
import com.inmobi.media.f7;

import delegation.ProxyDelegate;

public final class NotificationSetupRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public NotificationSetupRunnable(d7 source, f7 item, boolean enabled) {
        this.kind = 0;
        this.first = source;
        this.second = item;
        this.flag = enabled;
    }

    public NotificationSetupRunnable(Context context, boolean enabled, TaskCompletionSource taskCompletionSource) {
        this.kind = 3;
        this.first = context;
        this.flag = enabled;
        this.second = taskCompletionSource;
    }

    /**
     * Used for kinds 1 and 2, where the boolean is passed first in the static call.
     */
    public NotificationSetupRunnable(boolean proxyResult, Object listener, Object nextListener, int kind) {
        this.kind = kind;
        this.flag = proxyResult;
        this.first = listener;
        this.second = nextListener;
    }

    @Override
    public final void run() {
        boolean enabled = this.flag;
        Object target = this.first;
        Object argument = this.second;
        switch (this.kind) {
            case 0:
                d7.a((d7) target, (f7) argument, enabled);
                return;
            case 1:
                l2_2.C(enabled, (MaxAdListener) target, (MaxAd) argument);
                return;
            case 2:
                l2_2.H(enabled, (MaxAdRequestListener) target, (String) argument);
                return;
            default:
                Context context = (Context) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    // Proceeds only when the binder caller uid equals this app's uid; otherwise it
                    // logs and returns, and the finally block still completes the task.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        return;
                    }
                    // Records that the proxy setup ran; apply writes the preference
                    // asynchronously.
                    SharedPreferences.Editor edit = v_2.a(context).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager systemService = context.getSystemService(NotificationManager.class);
                    // When disabled, the delegate is cleared only if it currently equals the
                    // com.google.android.gms package, so a delegate set by any other package is
                    // left alone.
                    if (enabled) {
                        ProxyDelegate.enable(systemService);
                    } else if ("com.google.android.gms".equals(systemService.getNotificationDelegate())) {
                        ProxyDelegateCleaner.clear(systemService);
                    }
                } finally {
                    // trySetResult does nothing if the task is already complete, so a repeated run
                    // cannot throw here.
                    taskCompletionSource.trySetResult(null);
                }
                return;
        }
    }
}
