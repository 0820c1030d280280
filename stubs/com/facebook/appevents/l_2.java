// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.appevents.l_2: only the members the app calls.
package com.facebook.appevents;

public class l_2 implements com.facebook.internal.m_2.b_2 {
    @Override public void onSuccess() {}
}
