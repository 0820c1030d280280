// Stand-in for Firebase Messaging's SharedPreferencesQueue (obfuscated name): a string queue d kept in prefs a under key b, joined by c.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class B_2 {
    public final SharedPreferences a;
    public final String b, c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public B_2(SharedPreferences prefs, String key, String separator) {
        a = prefs; b = key; c = separator;
        for (String s : prefs.getString(key, "").split(java.util.regex.Pattern.quote(separator))) if (!s.isEmpty()) d.add(s);
    }

    /** The head of the queue, or null when empty. */
    public String a() { synchronized (d) { return d.peek(); } }
}
