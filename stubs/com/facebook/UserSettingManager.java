// Stand-in for Facebook SDK class com.facebook.UserSettingManager: the auto-log-app-events setting, read from the manifest meta-data (default on).
package com.facebook;

import android.os.Bundle;

public class UserSettingManager {
    public static final UserSettingManager a = new UserSettingManager();
    public static final UserSettingManager h = a;
    private volatile boolean initialized;
    private volatile boolean autoLogEnabled = true;
    public synchronized void e() {
        if (initialized) return;
        Bundle meta = com.facebook.e_2.metaData();
        // Only the manifest is read here; the SDK also keeps a runtime-set value.
        if (meta != null) autoLogEnabled = meta.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        initialized = true;
    }
    public boolean a() { e(); return autoLogEnabled; }
}
