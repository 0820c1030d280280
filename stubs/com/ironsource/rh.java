// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.rh: only the members the app calls, no ad service behind it.
package com.ironsource;

public class rh {}
