// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.internal.D_2: only the members the app calls.
package com.facebook.internal;

public interface D_2 {}
