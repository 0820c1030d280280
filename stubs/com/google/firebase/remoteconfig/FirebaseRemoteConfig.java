// Stand-in for Firebase Remote Config: the config server is not reached; fetches complete and values come from the defaults the app set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** No server is reached, so the fetch settings change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : String.valueOf(v));
            }
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so no new values are activated: the task succeeds with false. */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    /** fetchAndActivate under the names the callers use (obfuscated a(), renamed task()), raw so any completion listener fits. */
    @SuppressWarnings("rawtypes")
    public Task a() { return fetchAndActivate(); }
    @SuppressWarnings("rawtypes")
    public Task task() { return fetchAndActivate(); }

    /** The defaults are always in place, so initialization is complete at once. */
    public Task<Void> ensureInitialized() { return Tasks.forResult(null); }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (defaults) {
            String v = defaults.get(key);
            return v == null ? new FirebaseRemoteConfigValue("", FirebaseRemoteConfigValue.VALUE_SOURCE_STATIC) : new FirebaseRemoteConfigValue(v, FirebaseRemoteConfigValue.VALUE_SOURCE_DEFAULT);
        }
    }

    public String getString(String key) { return getValue(key).asString(); }
    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }
    public long getLong(String key) { return getValue(key).asLong(); }
    public double getDouble(String key) { return getValue(key).asDouble(); }
}
