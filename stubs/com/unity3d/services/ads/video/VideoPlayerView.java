// Stand-in for Unity Ads SDK class com.unity3d.services.ads.video.VideoPlayerView: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.video;

public class VideoPlayerView {
    public void setAudioFocusRequest(int focusGain) {}
}
