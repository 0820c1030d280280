// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.g0_2: only the members the app calls, no ad service behind it.
package com.ironsource;

public class g0_2 {}
