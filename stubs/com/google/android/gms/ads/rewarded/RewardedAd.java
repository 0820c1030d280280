// Stand-in for Google Mobile Ads: rewarded ad (blank when filled; a blank ad earns no reward).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.AdFill;
import com.google.android.gms.ads.internal.FullScreenAd;

public abstract class RewardedAd extends FullScreenAd {
    protected RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdFill.load(context, () -> callback.onAdLoaded(new RewardedAd(adUnitId) {}), callback::onAdFailedToLoad);
    }

    /**
     * The listener is never called; the SDK calls it on reward.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) { present(activity); }
}
