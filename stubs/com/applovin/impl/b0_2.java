// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.b0_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class b0_2 {
    public static void a(b0_2 sensors, android.hardware.SensorEventListener listener) {}
}
