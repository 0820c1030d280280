// Stand-in for Vungle (Liftoff) SDK internal (obfuscated) class com.vungle.ads.internal.util.e_2: only the members the app calls, no ad service behind it.
package com.vungle.ads.internal.util;

public class e_2 {
    public static java.io.ObjectInputStream a(java.io.InputStream stream) throws java.io.IOException { return new java.io.ObjectInputStream(stream); }
    public interface a_2 {
        java.io.ObjectInputStream provideObjectInputStream(java.io.InputStream stream) throws java.io.IOException;
    }
}
