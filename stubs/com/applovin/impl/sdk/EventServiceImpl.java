// Stand-in for AppLovin MAX SDK class com.applovin.impl.sdk.EventServiceImpl: only the members the app calls, no ad service behind it.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String event, Map parameters, Map extra) {}
}
