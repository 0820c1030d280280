// Stand-in for AppsFlyer SDK class com.appsflyer.api.Store: only the members the app calls.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
