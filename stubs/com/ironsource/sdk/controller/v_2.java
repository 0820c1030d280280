// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.sdk.controller.v_2: only the members the app calls, no ad service behind it.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void l(v_2 controller, com.ironsource.rh item) {}
    public static void j(v_2 controller, com.ironsource.ue event) {}
    public static class r_2 {
        public static void a(r_2 callback, String message) {}
    }
}
