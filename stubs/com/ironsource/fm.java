// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.fm: only the members the app calls, no ad service behind it.
package com.ironsource;

public class fm {}
