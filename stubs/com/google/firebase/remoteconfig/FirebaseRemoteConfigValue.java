// Stand-in for Firebase Remote Config: one config value, from the app's defaults or absent (static).
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/**
 * Converts a config string to text, boolean, long or double, where static values give empty, false
 * or zero. Unlike Firebase, this stub has no remote source.
 */
public class FirebaseRemoteConfigValue {
    public static final int VALUE_SOURCE_STATIC = 0, VALUE_SOURCE_DEFAULT = 1;
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) { this.value = value; this.source = source; }

    public int getSource() { return source; }
    public String asString() { return source == VALUE_SOURCE_STATIC ? "" : value; }

    public boolean asBoolean() {
        if (source == VALUE_SOURCE_STATIC) return false;
        String v = value.trim();
        if (TRUE.matcher(v).matches()) return true;
        if (FALSE.matcher(v).matches()) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    /** Obfuscated asBoolean. */
    public boolean a() { return asBoolean(); }

    public long asLong() {
        if (source == VALUE_SOURCE_STATIC) return 0L;
        try { return Long.parseLong(value.trim()); }
        catch (NumberFormatException e) { throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e); }
    }

    public double asDouble() {
        if (source == VALUE_SOURCE_STATIC) return 0d;
        try { return Double.parseDouble(value.trim()); }
        catch (NumberFormatException e) { throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e); }
    }
}
