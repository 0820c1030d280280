// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.e_2 (FacebookSdk): application context, application id from the manifest, and a background executor.
package com.facebook;

import android.content.Context;
import android.os.Bundle;
import java.util.concurrent.Executor;

public class e_2 {
    public static final e_2 a = new e_2();
    public static volatile boolean p;
    public static String s = "facebook.com";
    private static Context context;
    private static Executor executor;
    /**
     * Falls back to the current application, where the SDK throws if not initialized.
     */
    public static synchronized Context a() {
        if (context == null) {
            try { context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null); } catch (Exception ignored) {}
        }
        return context;
    }
    /** The application's manifest meta-data; null if it has none or it cannot be read. */
    public static Bundle metaData() {
        Context c = a();
        try { return c.getPackageManager().getApplicationInfo(c.getPackageName(), 128).metaData; } catch (Exception e) { return null; }
    }
    public static String b() {
        Bundle meta = metaData();
        Object id = meta == null ? null : meta.get("com.facebook.sdk.ApplicationId");
        return id == null ? null : id.toString();
    }
    public static synchronized Executor c() {
        // A single thread here runs tasks one by one; the SDK uses a pool.
        if (executor == null) executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        return executor;
    }
}
