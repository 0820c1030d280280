// Stand-in for Pangle SDK internal (obfuscated) class com.bytedance.sdk.openadsdk.cl.MY.IlO: only the members the app calls, no ad service behind it.
package com.bytedance.sdk.openadsdk.cl.MY;

public class IlO {
    public String packageName;
    public IlO MY(String packageName) { this.packageName = packageName; return this; }
}
