// Stand-in for IronSource / LevelPlay SDK class com.unity3d.mediation.banner.LevelPlayBannerAdViewListener: only the members the app calls, no ad service behind it.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
    void onAdLoadFailed(com.unity3d.mediation.LevelPlayAdError error);
}
