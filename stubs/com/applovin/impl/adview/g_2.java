// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.adview.g_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.adview;

public class g_2 {}
