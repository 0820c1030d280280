// Stand-in for Mintegral SDK internal (obfuscated) class com.mbridge.msdk.video.bt.component.a_2: only the members the app calls, no ad service behind it.
package com.mbridge.msdk.video.bt.component;

public class a_2 {
    public void a(Object anchor, String message) {}
}
