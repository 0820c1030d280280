// Stand-in for Firebase Analytics: nothing is uploaded; logged events are kept in order (name and parameters).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) { events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params))); }

    /** The events logged so far, oldest first. */
    public List<Pair<String, Bundle>> getEvents() { synchronized (events) { return new ArrayList<>(events); } }
}
