// Stand-in for AppLovin MAX SDK class com.applovin.impl.mediation.MediationServiceImpl: only the members the app calls, no ad service behind it.
package com.applovin.impl.mediation;

import android.app.Activity;

public class MediationServiceImpl {
    public static void d(MediationServiceImpl service, com.applovin.impl.t2_2 adapter, h_2 request, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 listener) {}
}
