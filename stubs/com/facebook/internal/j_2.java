// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.j_2 (FeatureManager): no gatekeeper service here, so every feature is off.
package com.facebook.internal;

public class j_2 {
    public static void a(a_2 callback, b_2 feature) { callback.e(false); }
    public interface a_2 {
        void e(boolean enabled);
    }
    public enum b_2 {
        CrashReport, ErrorReport, AnrReport
    }
}
