// Stand-in for AppsFlyer SDK class com.appsflyer.AppsFlyerLib: init, start and logEvent complete locally (no attribution server here); logged events go nowhere.
package com.appsflyer;

import android.content.Context;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public volatile String devKey;
    public volatile boolean started;
    public static AppsFlyerLib getInstance() { return INSTANCE; }
    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) { this.devKey = devKey; return this; }
    public void start(Context context) { started = true; }
    /**
     * logEvent drops the event in this stub; AppsFlyer sends it to its servers.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {}
}
