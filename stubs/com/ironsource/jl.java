// Stand-in for IronSource / LevelPlay SDK internal (obfuscated) class com.ironsource.jl: only the members the app calls, no ad service behind it.
package com.ironsource;

public class jl {
    public static void d(jl ad, com.unity3d.mediation.LevelPlayAdError error) {}
    public static void o(jl ad, com.unity3d.mediation.LevelPlayAdError error) {}
    public static void n(jl ad, com.unity3d.mediation.LevelPlayAdInfo info) {}
    public static void g(jl ad) {}
    public static void j(jl ad) {}
    public static void s(jl ad) {}
}
