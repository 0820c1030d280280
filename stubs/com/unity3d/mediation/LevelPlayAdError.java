// Stand-in for IronSource / LevelPlay SDK class com.unity3d.mediation.LevelPlayAdError: only the members the app calls, no ad service behind it.
package com.unity3d.mediation;

public class LevelPlayAdError {}
