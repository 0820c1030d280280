// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.appevents.m_2: only the members the app calls.
package com.facebook.appevents;

public class m_2 {}
