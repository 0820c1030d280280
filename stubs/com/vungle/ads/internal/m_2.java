// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.m_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal;

import android.content.Context;

public class m_2 {
    public static void a(Context context, String appId, m_2 initializer, Object provider) {}
    public static void b(m_2 initializer) {}
}
