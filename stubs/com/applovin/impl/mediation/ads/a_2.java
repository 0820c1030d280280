// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.mediation.ads.a_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public interface a_3 {}
}
