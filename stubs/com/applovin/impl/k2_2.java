// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.k2_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class k2_2 {
    public void notifyDataSetChanged() {}
}
