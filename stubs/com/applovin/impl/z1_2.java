// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.z1_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

import org.json.JSONObject;

public class z1_2 {
    public static void a(z1_2 task, String name, y1_2 callback, JSONObject data) {}
}
