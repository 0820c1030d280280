// Stand-in for IronSource / LevelPlay SDK class com.ironsource.mediationsdk.logger.IronLog: only the members the app calls, no ad service behind it.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    /**
     * This stub defines no constants, so verbose has no instance to be called on; the real
     * IronSource IronLog defines constants such as API and INTERNAL.
     */
    ;
    public void verbose(String message) { Log.v("IronSource", message); }
}
