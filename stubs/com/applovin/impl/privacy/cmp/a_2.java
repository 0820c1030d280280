// Stand-in for AppLovin MAX SDK internal (obfuscated) class com.applovin.impl.privacy.cmp.a_2: only the members the app calls, no ad service behind it.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static void b(a_2 manager, a_3 listener, Object formError) {}
    public interface a_3 {}
}
