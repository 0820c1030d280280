// Stand-in for Google Mobile Ads: interstitial ad (blank when filled).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdFill;
import com.google.android.gms.ads.internal.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    protected InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The request is ignored; only connectivity decides whether a blank ad loads.
        AdFill.load(context, () -> callback.onAdLoaded(new InterstitialAd(adUnitId) {}), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) { present(activity); }
}
