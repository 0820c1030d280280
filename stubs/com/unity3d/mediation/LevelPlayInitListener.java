// Stand-in for IronSource / LevelPlay SDK class com.unity3d.mediation.LevelPlayInitListener: only the members the app calls, no ad service behind it.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(Object configuration);
    void onInitFailed(Object error);
}
