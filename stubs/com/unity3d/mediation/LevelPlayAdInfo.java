// Stand-in for IronSource / LevelPlay SDK class com.unity3d.mediation.LevelPlayAdInfo: only the members the app calls, no ad service behind it.
package com.unity3d.mediation;

public class LevelPlayAdInfo {}
