// Stand-in for AppsFlyer SDK class com.appsflyer.adrevenue.AppsFlyerAdRevenue: only the members the app calls.
package com.appsflyer.adrevenue;

import android.content.Context;

public class AppsFlyerAdRevenue {
    public static void initialize(AppsFlyerAdRevenue adRevenue) {}
    public static class Builder {
        public Builder(Context context) {}
        public AppsFlyerAdRevenue build() { return new AppsFlyerAdRevenue(); }
    }
}
