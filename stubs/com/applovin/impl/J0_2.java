// Stand-in for AppLovin SDK internal (obfuscated) class com.applovin.impl.J0_2: a native-ad listener that binds the loaded ad to its template view, then runs the on-loaded action.
package com.applovin.impl;

import kotlin.jvm.functions.Function0;

public class J0_2 implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    private final com.thanhlv.ads.lib.TemplateNativeView view;
    private final Function0<?> onLoaded;
    public J0_2(com.thanhlv.ads.lib.TemplateNativeView view, Function0<?> onLoaded) { this.view = view; this.onLoaded = onLoaded; }
    @Override public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        view.setNativeAd(ad);
        onLoaded.invoke();
    }
}
