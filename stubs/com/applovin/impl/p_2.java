// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.p_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class p_2 {
    public static void c(m_2 api, com.applovin.impl.sdk.k_2 sdk, com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity activity) {}
}
