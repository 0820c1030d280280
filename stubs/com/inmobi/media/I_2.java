// Stand-in for InMobi SDK internal (obfuscated) class com.inmobi.media.I_2: only the members the app calls, no ad service behind it.
package com.inmobi.media;

public class I_2 {}
