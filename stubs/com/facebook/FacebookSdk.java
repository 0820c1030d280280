// Stand-in for Facebook SDK class com.facebook.FacebookSdk: only the members the app calls.
package com.facebook;

import java.util.concurrent.Executor;

public class FacebookSdk {
    public static Executor c() { return com.facebook.e_2.c(); }
}
