// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.a3_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class a3_2 {}
