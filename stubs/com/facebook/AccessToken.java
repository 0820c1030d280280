// Stand-in for Facebook SDK class com.facebook.AccessToken: only the members the app calls.
package com.facebook;

public class AccessToken {}
