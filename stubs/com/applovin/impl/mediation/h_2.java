// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.mediation.h_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.mediation;

import android.app.Activity;

public class h_2 {
    public static void k(h_2 request) {}
    public static void g(h_2 request, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, com.applovin.mediation.MaxAdFormat format, Activity activity) {}
}
