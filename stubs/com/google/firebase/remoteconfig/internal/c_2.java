// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated name): h is the fetch metadata (a prefs, b lock);
// b() answers a fetch without reaching the server, with a response that says local values are used.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class c_2 {
    public final Metadata h;

    public c_2(SharedPreferences metadata) { h = new Metadata(metadata); }

    /**
     * Ignores its arguments and never fetches, unlike Firebase's handler.
     */
    public Task<a_2> b(Task<?> cachedConfigs, long minimumFetchIntervalSeconds, Map<String, String> customHeaders) {
        return Tasks.forResult(new a_2());
    }

    public static final class a_2 {
    }

    public static final class Metadata {
        public final SharedPreferences a;
        public final Object b = new Object();

        Metadata(SharedPreferences prefs) { a = prefs; }
    }
}
