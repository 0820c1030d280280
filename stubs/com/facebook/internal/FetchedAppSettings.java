// Stand-in for Facebook SDK class com.facebook.internal.FetchedAppSettings: only the members the app calls.
package com.facebook.internal;

public class FetchedAppSettings {
    public boolean g;
}
