// Stand-in for Unity Ads SDK class com.unity3d.services.ads.token.InMemoryTokenStorage: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    public static void a(String token) {}
}
