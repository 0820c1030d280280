// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.appevents.n_2: only the members the app calls.
package com.facebook.appevents;

public class n_2 {}
