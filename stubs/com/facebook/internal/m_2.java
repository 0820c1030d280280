// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.m_2 (FetchedAppSettingsManager): no settings service here, so no settings are ever fetched and waiting callbacks stay queued.
package com.facebook.internal;

public class m_2 {
    public static final java.util.concurrent.ConcurrentLinkedQueue<b_2> f = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public static void d() {}
    public static l_2 k(String applicationId, boolean forceRequery) { return null; }
    public interface b_2 {
        void onSuccess();
    }
}
