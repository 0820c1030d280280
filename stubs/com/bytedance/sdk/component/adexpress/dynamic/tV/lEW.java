// Stand-in for Pangle SDK internal (obfuscated) class com.bytedance.sdk.component.adexpress.dynamic.tV.lEW: only the members the app calls, no ad service behind it.
package com.bytedance.sdk.component.adexpress.dynamic.tV;

public class lEW {
    public lEW NV() { return this; }
    public String MY() { return null; }
}
