// Stand-in for AppsFlyer SDK class com.appsflyer.AppsFlyerLib: init, start and logEvent complete locally (no attribution server here); logged events are kept in memory.
package com.appsflyer;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public final List<String> loggedEvents = new CopyOnWriteArrayList<>();
    public volatile String devKey;
    public volatile boolean started;
    public static AppsFlyerLib getInstance() { return INSTANCE; }
    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) { this.devKey = devKey; return this; }
    public void start(Context context) { started = true; }
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) { loggedEvents.add(eventName); }
}
