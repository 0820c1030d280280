// Stand-in for Google Ad Manager: interstitial ad (blank when filled).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.internal.AdFill;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    AdManagerInterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        // The request is ignored; only connectivity decides whether a blank ad loads.
        AdFill.load(context, () -> callback.onAdLoaded(new AdManagerInterstitialAd(adUnitId) {}), callback::onAdFailedToLoad);
    }
}
