// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.g4_2: only the members the app calls, no ad service behind it.
package com.applovin.impl;

public class g4_2 {}
