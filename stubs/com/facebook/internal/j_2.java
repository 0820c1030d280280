// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.j_2 (FeatureManager): no gatekeeper service here, so a feature is on only if listed in enabled.
package com.facebook.internal;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class j_2 {
    public static final Set<b_2> enabled = Collections.synchronizedSet(EnumSet.noneOf(b_2.class));
    public static void a(a_2 callback, b_2 feature) { callback.e(enabled.contains(feature)); }
    public interface a_2 {
        void e(boolean enabled);
    }
    public enum b_2 {
        CrashReport, ErrorReport, AnrReport
    }
}
