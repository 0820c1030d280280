// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.h3_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class h3_2 {
    public interface a_2 {
        Object a(Object value);
    }
}
