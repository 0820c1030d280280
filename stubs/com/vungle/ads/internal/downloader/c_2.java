// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.downloader.c_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.downloader;

public class c_2 {}
