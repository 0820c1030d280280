// Stand-in for Unity Ads SDK class com.unity3d.services.ads.token.INativeTokenGeneratorListener: only the members the app calls, no ad service behind it.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String nativeToken);
}
