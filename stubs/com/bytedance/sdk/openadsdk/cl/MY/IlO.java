// Stand-in for Pangle SDK internal (obfuscated) class com.bytedance.sdk.openadsdk.cl.MY.IlO: only the members the app calls, no ad service behind it.
package com.bytedance.sdk.openadsdk.cl.MY;

public class IlO {
    public IlO MY(String packageName) { return this; }
}
