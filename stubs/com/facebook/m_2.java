// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.m_2: only the members the app calls.
package com.facebook;

public class m_2 {
    public i_2 a;
}
