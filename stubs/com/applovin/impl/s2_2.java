// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.s2_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class s2_2 {}
