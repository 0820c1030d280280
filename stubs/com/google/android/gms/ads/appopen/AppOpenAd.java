// Stand-in for Google Mobile Ads: app-open ad (blank when filled).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdFill;
import com.google.android.gms.ads.internal.FullScreenAd;

public abstract class AppOpenAd extends FullScreenAd {
    protected AppOpenAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // The request is ignored; only connectivity decides whether a blank ad loads.
        AdFill.load(context, () -> callback.onAdLoaded(new AppOpenAd(adUnitId) {}), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) { present(activity); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
