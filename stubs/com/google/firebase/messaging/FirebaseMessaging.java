// Stand-in for Firebase Messaging: no FCM server; the token task gives a token made once on this install and kept in prefs.
// c context, d Play services RPC, f auto-init flag, g init executor (obfuscated fields the callers read).
package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Context c;
    public final GmsRpc d;
    public final AutoInit f = new AutoInit();
    public final Executor g = Runnable::run;

    FirebaseMessaging(Context context) { c = context; d = new GmsRpc(context); }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public Task<String> getToken() {
        synchronized (this) {
            String token = v_2.a(c).getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                v_2.a(c).edit().putString("token", token).apply();
            }
            return Tasks.forResult(token);
        }
    }

    public boolean e() { return f.a(); }

    /** Obfuscated startSyncIfNecessary: makes sure the token exists. */
    public void f() { getToken(); }

    public final class AutoInit {
        public boolean a() { return v_2.a(c).getBoolean("auto_init", true); }
    }
}
